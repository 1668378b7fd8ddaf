package com.sun.server.http.pagecompile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/* A compiled page: loads the page's servlet class with a new
   ReusableClassLoader and hands every call on to the page servlet. */
public class
JSPState implements Servlet {

	private Servlet mServlet;
	private String mClassName;

	public
	JSPState(File classFile, String className) throws ClassNotFoundException {
		mClassName = className;
		/* The class root is the class file's folder, one level up per package name. */
		File root = classFile.getAbsoluteFile().getParentFile();
		int dot = className.indexOf('.');
		while (dot != -1) {
			root = root.getParentFile();
			dot = className.indexOf('.', dot + 1);
		}
		try {
			Class c = new ReusableClassLoader(root).loadClass(className);
			mServlet = (Servlet)c.getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException e) {
			throw e;
		} catch (InvocationTargetException e) {
			throw new ClassNotFoundException(String.valueOf(e.getTargetException()), e);
		} catch (Exception e) {
			throw new ClassNotFoundException(e.toString(), e);
		}
	}

	public Servlet
	getServlet() {
		return mServlet;
	}

	public void
	init(ServletConfig config) throws ServletException {
		mServlet.init(config);
	}

	public ServletConfig
	getServletConfig() {
		return mServlet.getServletConfig();
	}

	public void
	service(ServletRequest req, ServletResponse resp) throws ServletException, IOException {
		mServlet.service(req, resp);
	}

	/* "<page class name>@<hash>": the servlet reads the class name before the '@'. */
	public String
	getServletInfo() {
		return mClassName + "@" + Integer.toHexString(hashCode());
	}

	public void
	destroy() {
		mServlet.destroy();
	}
}
