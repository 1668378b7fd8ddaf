package com.sun.server.http.pagecompile.jsp;

import com.sun.server.http.pagecompile.PageProcessor;

/*
 *	Page text, printed as it is.
 */

public class CharArrayChunk extends DocumentChunk {

    private static final int PIECE = 4096;   // keeps each string constant well inside the class file limit

    public void generate(PageProcessor pp) {
        for (int i = 0; i < text.length(); i += PIECE) {
            pp.addServiceCode("out.print(" + javaString(text.substring(i, Math.min(text.length(), i + PIECE))) + ");\n");
        }
    }
}
