package com.sun.server.http.pagecompile.jsp;

/*
 *	<EJB name=... type=... jndiName=... scope=request|session> <PARAM ...> </EJB>: like
 *	BEAN, but the bean is looked up through JNDI.
 */

public class EjbChunk extends BeanChunk {

    protected String create() {
        return "new javax.naming.InitialContext().lookup(" + javaString(getAttribute("jndiname")) + ")";
    }
}
