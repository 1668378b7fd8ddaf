// Stand-in for the web server's request: path info and path translated as the server gives them.
package com.sun.server.http;

import javax.servlet.http.HttpServletRequest;

import sun.servlet.http.HttpRequest;

public class HttpServiceRequest extends HttpRequest {

	private String pathInfo;
	private String pathTranslated;

	public HttpServiceRequest(HttpServletRequest req, String pathInfo, String pathTranslated) {
		super(req);
		this.pathInfo = pathInfo;
		this.pathTranslated = pathTranslated;
	}

	public String getPathInfo() {
		return pathInfo;
	}

	public String getPathTranslated() {
		return pathTranslated;
	}
}
