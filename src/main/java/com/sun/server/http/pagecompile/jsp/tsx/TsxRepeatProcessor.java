package com.sun.server.http.pagecompile.jsp.tsx;

import java.util.Hashtable;

/*
 *	<repeat index=I start=S end=E> opens a loop with I counting from S (default 0)
 *	through E inclusive; with no end it runs until an indexed <insert> inside runs
 *	out of data. The loop is labelled with its index, and the index goes on the
 *	parser's repeat stack for the inserts.
 */

public class TsxRepeatProcessor {

    private String code;

    public TsxRepeatProcessor(TsxPageParser parser, Hashtable attrs) throws TsxPageParserException
    {
        code = openLoop(parser, attrs);
        parser.incrementRptCount();
    }

    public String toJavaString() {
        return code;
    }

    /**
     * Defines the index, pushes it and the indent, and gives the loop's opening line. Shared with
     * <repeatgroup>.
     */
    static String openLoop(TsxPageParser parser, Hashtable attrs) throws TsxPageParserException
    {
        DefinedIndexManager defMgr = parser.getDefIndexMgr();
        String index = (String)attrs.get("index");
        if (index == null) index = defMgr.newIndexName();
        if (!defMgr.defineIndex(index)) {
            parser.tsxError("pagecompile.tsx.parser.rpt.indexdefined",
                 "Index {0} is already defined by an enclosing <repeat> or <repeatgroup> tag.",
                 new Object[] { index });
        }
        String start = (String)attrs.get("start");
        if (start == null) start = "0";
        String end = (String)attrs.get("end");
        String test = (end == null) ? "" : index + " <= " + end;

        String code = parser.getInitIndent()
            + index + ": for (int " + index + " = " + start + "; " + test + "; " + index + "++) {";
        parser.getRepeatStack().push(index);
        parser.pushIndent();
        return code;
    }
}
