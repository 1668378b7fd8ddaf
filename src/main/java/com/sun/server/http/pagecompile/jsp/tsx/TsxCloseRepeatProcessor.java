package com.sun.server.http.pagecompile.jsp.tsx;

import java.util.Hashtable;
import java.util.Stack;

/*
 *	</repeat> closes the innermost open loop, that of its <repeat>.
 */

public class TsxCloseRepeatProcessor {

    private String code;

    public TsxCloseRepeatProcessor(TsxPageParser parser, Hashtable attrs)
    {
        code = closeLoop(parser);
        parser.decrementRptCount();
    }

    public String toJavaString() {
        return code;
    }

    /**
     * Pops the index and the indent and gives the closing brace. A surplus close tag pops
     * nothing; parse() reports it by the counts.
     */
    static String closeLoop(TsxPageParser parser)
    {
        Stack stack = parser.getRepeatStack();
        if (!stack.empty()) {
            parser.getDefIndexMgr().undefineIndex((String)stack.pop());
        }
        parser.popIndent();
        return parser.getInitIndent() + "}";
    }
}
