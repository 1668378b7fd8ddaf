/*
 * Makes one new, uninitialized DocumentChunk per call for JspPageParser, which then fills it
 * through init(). The attrs and params arguments are not read by these methods, so each returns
 * the same class whatever they hold.
 */
package com.sun.server.http.pagecompile.jsp;

import java.util.Hashtable;

/*
 *	Makes the chunks of a parsed page.
 */

public class ChunkFactory {

    public DocumentChunk createCharArrayChunk() {
        return new CharArrayChunk();
    }

    public DocumentChunk createLiteralChunk(Hashtable attrs) {
        return new LiteralChunk();
    }

    public DocumentChunk createVariablesChunk(Hashtable attrs) {
        return new VariablesChunk();
    }

    public DocumentChunk createScriptChunk() {
        return new ScriptChunk();
    }

    /**
     * expression is true for a "<%= %>" chunk.
     */
    public DocumentChunk createScriptletChunk(boolean expression) {
        return new ScriptletChunk(expression);
    }

    /**
     * command arrives already lower-cased by the parser.
     */
    public DocumentChunk createNCSAChunk(String command) {
        return new NCSAChunk(command);
    }

    public DocumentChunk createServletChunk(Hashtable attrs, Hashtable params) {
        return new ServletChunk();
    }

    public DocumentChunk createBeanChunk(Hashtable attrs, Hashtable params) {
        return new BeanChunk();
    }

    public DocumentChunk createEjbChunk(Hashtable attrs, Hashtable params) {
        return new EjbChunk();
    }
}
