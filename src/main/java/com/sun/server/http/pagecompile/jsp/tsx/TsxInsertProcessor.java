package com.sun.server.http.pagecompile.jsp.tsx;

import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Stack;

/*
 *	<insert bean=NAME property=PROP> and $(bean=NAME property=PROP) print a
 *	property of a bean declared by an earlier <BEAN> tag, read through its getter.
 *	Inside a <repeat> or <repeatgroup> an indexed property is read at the
 *	innermost loop's index (or at the tag's own index attribute), and an index
 *	past the data ends the loop of that index.
 */

public class TsxInsertProcessor {

    private String code;

    public TsxInsertProcessor(TsxPageParser parser, Hashtable attrs) throws TsxPageParserException
    {
        String bean = (String)attrs.get("bean");
        String property = (String)attrs.get("property");
        Class beanClass = parser.getBeanMgr().getBeanClass(bean);
        PropertyDescriptor pd = findProperty(beanClass, property);
        // The bean's local may be declared as Object, so it is cast to the class loaded for it.
        String target = "((" + beanClass.getName() + ") " + bean + ")";
        Stack stack = parser.getRepeatStack();

        Method indexedRead = null;
        if (pd instanceof IndexedPropertyDescriptor) {
            indexedRead = ((IndexedPropertyDescriptor)pd).getIndexedReadMethod();
        }

        if (indexedRead != null && !stack.empty()) {
            String index = (String)attrs.get("index");
            if (index == null) index = (String)stack.peek();
            // Loops are labelled with their index, so running out of data ends the loop whose
            // index reads it; any other index expression ends the innermost loop.
            String exit = stack.contains(index) ? "break " + index + ";" : "break;";
            String indent = parser.getIndent();
            code = parser.getInitIndent() + "try {\n"
                + indent + "    tsxResultObject = " + target + "." + indexedRead.getName() + "(" + index + ");\n"
                + indent + "} catch (IndexOutOfBoundsException tsxException) {\n"
                + indent + "    " + exit + "\n"
                + indent + "}\n"
                + indent + "out.print(tsxResultObject);";
        } else if (pd != null && pd.getReadMethod() != null) {
            code = parser.getInitIndent()
                + "out.print(" + target + "." + pd.getReadMethod().getName() + "());";
        } else {
            parser.tsxError("pagecompile.tsx.parser.insert.noproperty",
                 "Bean {0} has no readable property {1} for <insert> tag.",
                 new Object[] { bean, property });
        }
    }

    public String toJavaString() {
        return code;
    }

    private static PropertyDescriptor findProperty(Class beanClass, String property)
    {
        PropertyDescriptor[] pds;
        try {
            pds = Introspector.getBeanInfo(beanClass).getPropertyDescriptors();
        } catch (IntrospectionException e) {
            return null;
        }
        for (int i = 0; i < pds.length; i++) {
            if (pds[i].getName().equals(property)) return pds[i];
        }
        return null;
    }
}
