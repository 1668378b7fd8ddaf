package com.sun.server.http.pagecompile;

import com.sun.server.util.LocalStringManagerImpl;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.io.IOException;
import java.util.Properties;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/* Helpers called by compiled pages: <SERVLET> and bean properties. */
public class
ServletUtil {

	private static LocalStringManagerImpl localStrings =
		new LocalStringManagerImpl(ServletUtil.class);

	/**
	*** Runs the named servlet in place of a <SERVLET> tag, through the
	*** PageCompileServlet that serves the page; its request sees params first.
	*************************************************************************/
	
	public static void
	callServlet(Servlet page, String name, String code, String codebase, Properties params,
				HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		PageCompileServlet pcs = (PageCompileServlet)page.getServletConfig().getServletContext()
				.getServlet(PageCompileServlet.kPageCompileName);
		Servlet servlet = pcs.loadServlet(name, code, codebase, params);
		pcs.callServlet(servlet, name, new ParamsHttpServletRequest(request, params), response);
	}

	/**
	*** Sets bean properties from name, value pairs of strings, each converted
	*** by the property type's editor. A missing property, a type with no
	*** editor or a failing setter throws an IllegalArgumentException.
	*************************************************************************/
	
	public static void
	setProperties(Object bean, String[] namesAndValues) {
		PropertyDescriptor[] props;
		try {
			props = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
		} catch (IntrospectionException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
			String name = namesAndValues[i];
			String value = namesAndValues[i + 1];
			PropertyDescriptor prop = null;
			for (int j = 0; j < props.length; j++) {
				if (props[j].getName().equals(name) && props[j].getWriteMethod() != null) {
					prop = props[j];
					break;
				}
			}
			PropertyEditor editor = (prop == null) ? null : PropertyEditorManager.findEditor(prop.getPropertyType());
			if (editor == null) {
				throw new IllegalArgumentException(localStrings.getLocalString("pagecompile.no_property",
							"No property {0} to set on {1}.",
							new Object[] {name, bean.getClass().getName()}));
			}
			try {
				editor.setAsText(value);
				prop.getWriteMethod().invoke(bean, new Object[] {editor.getValue()});
			} catch (Exception e) {
				throw new IllegalArgumentException(localStrings.getLocalString("pagecompile.set_property",
							"Cannot set property {0} of {1} to {2}: {3}",
							new Object[] {name, bean.getClass().getName(), value, e}), e);
			}
		}
	}
}
