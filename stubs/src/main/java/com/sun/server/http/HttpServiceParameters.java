// Stand-in for the web server's HTTP service parameters: one doc root for all hosts.
package com.sun.server.http;

public class HttpServiceParameters {

	private String docRoot;
	private String serviceRoot;

	public HttpServiceParameters(String docRoot, String serviceRoot) {
		this.docRoot = docRoot;
		this.serviceRoot = serviceRoot;
	}

	/* No doc root of its own for any host. */
	public String getDocRoot(String host) {
		return null;
	}

	public String getDocRoot() {
		return docRoot;
	}

	public String getServiceRoot() {
		return serviceRoot;
	}
}
