package com.sun.server.http.pagecompile.jsp;

import com.sun.server.http.pagecompile.PageCompileException;

/*
 *	Thrown when a page cannot be parsed; the message gives the position.
 */

public class JspPageParserException extends PageCompileException {

    public JspPageParserException(String msg) {
        super(msg);
    }
}
