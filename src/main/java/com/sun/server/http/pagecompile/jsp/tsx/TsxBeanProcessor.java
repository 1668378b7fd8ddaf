package com.sun.server.http.pagecompile.jsp.tsx;

import java.beans.Beans;
import java.util.Hashtable;

/*
 *	Loads the bean of a <BEAN> tag at translation time: from its serialized
 *	beanname if it has one, else as its type class. A loaded bean is registered
 *	with the parser's bean manager so <insert> tags can read its properties.
 */

public class TsxBeanProcessor {

    private Class beanClass;

    public TsxBeanProcessor(TsxPageParser parser, Hashtable attrs)
    {
        String serName = (String)attrs.get("beanname");
        String type = (String)attrs.get("type");
        // Beans may come from the thread's class path or from the server's.
        ClassLoader[] loaders = { Thread.currentThread().getContextClassLoader(),
                                  TsxBeanProcessor.class.getClassLoader() };

        for (int i = 0; serName != null && beanClass == null && i < loaders.length; i++) {
            try {
                beanClass = Beans.instantiate(loaders[i], serName).getClass();
            } catch (Exception e) {
            }
        }
        for (int i = 0; type != null && beanClass == null && i < loaders.length; i++) {
            try {
                beanClass = Class.forName(type, false, loaders[i]);
            } catch (Exception e) {
            }
        }

        String name = (String)attrs.get("name");
        if (beanClass != null && name != null) {
            parser.getBeanMgr().addBean(name, beanClass);
        }
    }

    public boolean beanAvailable() {
        return beanClass != null;
    }

    /**
     * The name of the loaded class, imported by the page.
     */
    public String getClassName() {
        return beanClass.getName();
    }
}
