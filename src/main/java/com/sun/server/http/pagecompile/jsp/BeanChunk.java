package com.sun.server.http.pagecompile.jsp;

import com.sun.server.http.pagecompile.PageProcessor;

/*
 *	<BEAN name=... type=... beanName=... scope=request|session> <PARAM ...> </BEAN>:
 *	declares the bean in the service method, takes it from its scope or makes it, and sets
 *	the params as its properties.
 */

public class BeanChunk extends DocumentChunk {

    public void generate(PageProcessor pp) {
        String name = getAttribute("name");
        String type = (getAttribute("type") != null) ? getAttribute("type") : "Object";
        String scope = "session".equalsIgnoreCase(getAttribute("scope"))
            ? "request.getSession(true)" : "request";
        pp.addServiceCode(type + " " + name + " = (" + type + ")" + scope + ".getAttribute(" + javaString(name) + ");\n"
            + "        if (" + name + " == null) {\n"
            + "            try {\n"
            + "                " + name + " = (" + type + ")" + create() + ";\n"
            + "            } catch (Exception e) {\n"
            + "                throw new ServletException(e.toString());\n"
            + "            }\n"
            + "            " + scope + ".setAttribute(" + javaString(name) + ", " + name + ");\n"
            + "        }\n"
            + "        ServletUtil.setProperties(" + name + ", " + paramsArray() + ");\n");
    }

    /*
     *	The expression that makes the bean: from its serialized beanName, else as its type.
     */
    protected String create() {
        String beanName = (getAttribute("beanname") != null) ? getAttribute("beanname") : getAttribute("type");
        return "Beans.instantiate(getClass().getClassLoader(), " + javaString(beanName) + ")";
    }
}
