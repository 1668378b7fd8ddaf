// Stand-in for the web server's servlet context: a ServletContext that knows its service.
package com.sun.server.http;

import com.sun.server.Service;

import javax.servlet.ServletContext;

public interface HttpServletContext extends ServletContext {

	public Service getService();
}
