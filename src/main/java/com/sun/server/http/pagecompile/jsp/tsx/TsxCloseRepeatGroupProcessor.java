package com.sun.server.http.pagecompile.jsp.tsx;

import java.util.Hashtable;

/*
 *	</repeatgroup> closes the innermost open loop, that of its <repeatgroup>.
 */

public class TsxCloseRepeatGroupProcessor {

    private String code;

    public TsxCloseRepeatGroupProcessor(TsxPageParser parser, Hashtable attrs)
    {
        code = TsxCloseRepeatProcessor.closeLoop(parser);
        parser.decrementRptGrpCount();
    }

    public String toJavaString() {
        return code;
    }
}
