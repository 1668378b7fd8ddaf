/*
 * Turns a command tag into one service-code call to NCSAUtil.handle, passing the command and the
 * tag's attributes as a flat name, value, name, value string array.
 */
package com.sun.server.http.pagecompile.jsp;

import com.sun.server.http.pagecompile.PageProcessor;

import java.util.Enumeration;

/*
 *	<!--#command name="value" ... -->, carried out at request time by NCSAUtil.
 */

public class NCSAChunk extends DocumentChunk {

    private String command;

    NCSAChunk(String command) {
        this.command = command;
    }

    public void generate(PageProcessor pp) {
        StringBuffer buf = new StringBuffer("new String[] {");
        for (Enumeration e = attrs.keys(); e.hasMoreElements(); ) {
            String name = (String)e.nextElement();
            buf.append(javaString(name)).append(", ").append(javaString(getAttribute(name))).append(", ");
        }
        // A trailing comma after the last pair is legal Java, and no attributes give an empty
        // array.
        buf.append("}");
        pp.addServiceCode("NCSAUtil.handle(this, request, out, " + javaString(command) + ", " + buf + ");\n");
    }
}
