package com.sun.server.http.pagecompile.jsp;

import com.sun.server.http.pagecompile.PageProcessor;

/*
 *	<SERVLET name=... code=... codebase=...> <PARAM name=... value=...> </SERVLET>: the named
 *	servlet runs in place, its request carrying the params.
 */

public class ServletChunk extends DocumentChunk {

    public void generate(PageProcessor pp) {
        pp.addServiceCode("{\n"
            + "            String[] servletParams = " + paramsArray() + ";\n"
            + "            Properties servletProps = new Properties();\n"
            + "            for (int i = 0; i < servletParams.length; i += 2) servletProps.put(servletParams[i], servletParams[i + 1]);\n"
            + "            ServletUtil.callServlet(this, " + javaString(getAttribute("name")) + ", "
            + javaString(getAttribute("code")) + ", " + javaString(getAttribute("codebase"))
            + ", servletProps, request, response);\n"
            + "        }\n");
    }
}
