package com.sun.server.http.pagecompile.jsp.tsx;

import com.sun.server.http.pagecompile.PageCompileException;
import com.sun.server.http.pagecompile.PageProcessor;

import java.io.File;

/*
 *	Translates .jsp and .shtml pages: the JSP tags and the TSX tags, through TsxPageParser.
 */

public class TsxPageProcessor extends PageProcessor {

    public TsxPageProcessor() {
    }

    protected void parse(File source, String name) throws PageCompileException {
        new TsxPageParser(this, source, name);
    }
}
