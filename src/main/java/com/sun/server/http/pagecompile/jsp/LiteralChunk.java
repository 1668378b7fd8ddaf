package com.sun.server.http.pagecompile.jsp;

import com.sun.server.http.pagecompile.PageProcessor;

/*
 *	Java code given by its creator, put into the service method as it is.
 */

public class LiteralChunk extends DocumentChunk {

    private String nodeString = "";

    public void setNodeString(String s) {
        nodeString = s;
    }

    public void generate(PageProcessor pp) {
        pp.addServiceCode(nodeString + "\n");
    }
}
