// Stand-in for the servlet engine's response: the web server's response as the engine hands it on.
package com.ibm.servlet.engine;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

public class SEHttpServiceResponse extends HttpServletResponseWrapper {

	public SEHttpServiceResponse(HttpServletResponse resp) {
		super(resp);
	}
}
