/*
 * Hands the import, extends and implements attributes to the page processor, splitting the comma
 * lists and trimming each name; absent attributes are skipped.
 */
package com.sun.server.http.pagecompile.jsp;

import com.sun.server.http.pagecompile.PageProcessor;

import java.util.StringTokenizer;

/*
 *	<%@ import="a.B, c.*" extends="X" implements="Y, Z" %>: the page class's imports and
 *	declaration.
 */

public class VariablesChunk extends DocumentChunk {

    public void generate(PageProcessor pp) {
        StringTokenizer st;
        if (getAttribute("import") != null) {
            // Example: "a.B, c.*" splits into "a.B" and " c.*", trimmed to two imports.
            for (st = new StringTokenizer(getAttribute("import"), ","); st.hasMoreTokens(); ) {
                pp.addImport(st.nextToken().trim());
            }
        }
        if (getAttribute("extends") != null) {
            // The whole value is taken as one superclass, trimmed but not split.
            pp.setExtends(getAttribute("extends").trim());
        }
        if (getAttribute("implements") != null) {
            for (st = new StringTokenizer(getAttribute("implements"), ","); st.hasMoreTokens(); ) {
                pp.addImplements(st.nextToken().trim());
            }
        }
    }
}
