package com.sun.server.http.pagecompile.jsp.tsx;

import java.util.Hashtable;

/*
 *	<repeatgroup index=I start=S end=E> opens a loop just as <repeat> does; it is
 *	counted apart and closed by </repeatgroup>.
 */

public class TsxRepeatGroupProcessor {

    private String code;

    public TsxRepeatGroupProcessor(TsxPageParser parser, Hashtable attrs) throws TsxPageParserException
    {
        code = TsxRepeatProcessor.openLoop(parser, attrs);
        parser.incrementRptGrpCount();
    }

    public String toJavaString() {
        return code;
    }
}
