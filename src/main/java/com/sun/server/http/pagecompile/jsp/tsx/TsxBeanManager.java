package com.sun.server.http.pagecompile.jsp.tsx;

import java.util.Hashtable;

/*
 *	Holds the class of each bean that a <BEAN> tag of the page declares, by the
 *	bean's name, so that <insert> tags can read its properties.
 */

public class TsxBeanManager {

    private TsxPageParser parser;
    private Hashtable beans = new Hashtable();

    public TsxBeanManager(TsxPageParser parser) {
        this.parser = parser;
    }

    public void addBean(String name, Class beanClass) {
        beans.put(name, beanClass);
    }

    /**
     * The class of the named bean; an error when no earlier <BEAN> tag declares it.
     */
    public Class getBeanClass(String name) throws TsxPageParserException
    {
        Class beanClass = (name == null) ? null : (Class)beans.get(name);
        if (beanClass == null) {
            parser.tsxError("pagecompile.tsx.parser.insert.nobean",
                 "Bean {0} named in <insert> tag is not declared by an earlier <BEAN> tag.",
                 new Object[] { name });
        }
        return beanClass;
    }
}
