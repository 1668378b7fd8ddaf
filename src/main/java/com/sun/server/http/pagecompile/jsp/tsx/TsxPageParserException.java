package com.sun.server.http.pagecompile.jsp.tsx;

import com.sun.server.http.pagecompile.jsp.JspPageParserException;

/*
 *	Thrown by TsxPageParser and its tag processors for errors in TSX tags.
 */

public class TsxPageParserException extends JspPageParserException {

    public TsxPageParserException(String message) {
        super(message);
    }
}
