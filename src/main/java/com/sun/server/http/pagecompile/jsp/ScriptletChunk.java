/*
 * Puts the tag's text into the service method, wrapped in out.print for an expression or copied as
 * statements otherwise.
 */
package com.sun.server.http.pagecompile.jsp;

import com.sun.server.http.pagecompile.PageProcessor;

/*
 *	<% code %> runs in the service method; <%= expr %> prints the expression.
 */

public class ScriptletChunk extends DocumentChunk {

    private boolean expression;

    ScriptletChunk(boolean expression) {
        this.expression = expression;
    }

    public void generate(PageProcessor pp) {
        if (expression) {
            // The text must be one Java expression with no closing semicolon.
            pp.addServiceCode("out.print(" + text + ");\n");
        } else {
            pp.addServiceCode(text + "\n");
        }
    }
}
