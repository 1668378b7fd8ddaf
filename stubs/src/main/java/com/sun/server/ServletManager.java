// Stand-in for the web server's servlet manager: loads servlets by class name,
// keeps them by name and runs them.
package com.sun.server;

import com.sun.server.http.HttpServletContext;
import com.sun.server.security.ServletClassLoader;
import com.sun.server.util.ExProperties;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class ServletManager {

	private Hashtable servlets = new Hashtable();
	private HttpServletContext context;

	public void setContext(HttpServletContext context) {
		this.context = context;
	}

	/* Loads the class (from codeBase when given), instantiates it and inits it with props. */
	public void loadServlet(final String name, String code, String codeBase, final ExProperties props)
			throws ReflectiveOperationException, MalformedURLException, ServletException {
		ClassLoader loader = (ClassLoader) ServletClassLoader.instance();
		if (codeBase != null) {
			loader = new URLClassLoader(new URL[] {new URL(codeBase)}, loader);
		}
		Servlet servlet = (Servlet) loader.loadClass(code).getDeclaredConstructor().newInstance();
		servlet.init(new ServletConfig() {
			public String getServletName() {
				return name;
			}
			public ServletContext getServletContext() {
				return context;
			}
			public String getInitParameter(String key) {
				return props.getProperty(key);
			}
			public Enumeration getInitParameterNames() {
				return props.propertyNames();
			}
		});
		servlets.put(name, servlet);
	}

	public Servlet getServlet(String name) {
		return (Servlet) servlets.get(name);
	}

	public void callServletService(String name, ServletRequest req, ServletResponse resp)
			throws InstantiationException, ServletException, IOException {
		Servlet servlet = getServlet(name);
		if (servlet == null) {
			throw new InstantiationException(name);
		}
		servlet.service(req, resp);
	}
}
