// Stand-in for the web server's start: serves *.jhtml, *.jsp and *.shtml pages under a
// doc root over HTTP (Jetty) through PageCompileServlet, loaded as "pageCompile".
package com.sun.server.http;

import com.sun.server.Service;
import com.sun.server.util.ExProperties;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.ibm.servlet.engine.SEHttpServiceResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

public class PageCompileHost extends HttpServlet {

	private String docRoot;
	private String workingDir;
	private Properties initParams;
	private HttpServletManager manager;

	private PageCompileHost(String docRoot, String workingDir, Properties initParams) {
		this.docRoot = docRoot;
		this.workingDir = workingDir;
		this.initParams = initParams;
	}

	/* Makes the service, the manager and the context, and loads PageCompileServlet. */
	public void init() throws ServletException {
		final ServletContext jetty = getServletContext();
		manager = new HttpServletManager();
		final Service service = new Service(new HttpServiceParameters(docRoot, System.getProperty("user.dir")), manager);
		HttpServletContext context = (HttpServletContext) Proxy.newProxyInstance(
			HttpServletContext.class.getClassLoader(), new Class[] {HttpServletContext.class},
			new InvocationHandler() {
				public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
					if (m.getName().equals("getService")) {
						return service;
					} else if (m.getName().equals("getServlet")) {
						// getServlet gives the manager's loaded servlet of that name, whereas in
						// the Servlet API ServletContext.getServlet is deprecated and always
						// returns null.
						return manager.getServlet((String) args[0]);
					}
					try {
						return m.invoke(jetty, args);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
			});
		manager.setContext(context);
		if (System.getProperty("java.naming.factory.initial") == null) {
			System.setProperty("java.naming.factory.initial", "com.sun.server.naming.MemoryContextFactory");
		}
		ExProperties props = new ExProperties();
		if (initParams != null) {
			props.putAll(initParams);
		}
		props.put("workingDir", workingDir);
		try {
			manager.loadServlet("pageCompile", "com.sun.server.http.pagecompile.PageCompileServlet", null, props);
		} catch (ServletException e) {
			throw e;
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}

	/* The page's URI is the path info, its file under the doc root the path translated. */
	protected void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		String uri = req.getServletPath() + (req.getPathInfo() == null ? "" : req.getPathInfo());
		if (req.getServletPath().equals("/servlet/pageCompile")) {	// called by name: the path info, if any, names the page
			uri = req.getPathInfo();
		}
		HttpServiceRequest sreq = new HttpServiceRequest(req, uri, (uri == null) ? null : new File(docRoot, uri).getPath());
		try {
			manager.callServletService("pageCompile", sreq, new SEHttpServiceResponse(resp));
		} catch (InstantiationException e) {
			throw new ServletException(e);
		}
	}

	/* Starts the server; port 0 takes any free port. */
	public static Server start(String docRoot, int port, String workingDir, Properties initParams) throws Exception {
		Server server = new Server(port);
		ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.SESSIONS);
		handler.setContextPath("/");
		handler.setResourceBase(docRoot);
		ServletHolder holder = new ServletHolder(new PageCompileHost(docRoot, workingDir, initParams));
		holder.setInitOrder(0);
		handler.addServlet(holder, "*.jhtml");
		handler.addServlet(holder, "*.jsp");
		handler.addServlet(holder, "*.shtml");
		handler.addServlet(holder, "/servlet/pageCompile/*");
		server.setHandler(handler);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: java com.sun.server.http.PageCompileHost docRoot port [workingDir]");
			System.exit(1);
		}
		String workingDir = args.length > 2 ? args[2] : new File(System.getProperty("user.dir"), "servlets").getPath();
		start(args[0], Integer.parseInt(args[1]), workingDir, new Properties()).join();
	}
}
