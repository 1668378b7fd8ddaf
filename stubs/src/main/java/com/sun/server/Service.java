// Stand-in for the web server's service: holds the servlet manager, the error log
// and the service parameters that PageCompileServlet reads through its context.
package com.sun.server;

import com.sun.server.log.TraceLog;

public class Service {

	public TraceLog errorLog = new TraceLog();
	private Object parameters;
	private ServletManager manager;

	public Service(Object parameters, ServletManager manager) {
		this.parameters = parameters;
		this.manager = manager;
	}

	public ServletManager getServletManager() {
		return manager;
	}

	public Object getParameters() {
		return parameters;
	}
}
