// Stand-in for the servlet engine's handler of page output that is to be page compiled
// again: this host does nothing with it.
package com.ibm.servlet.pagecompile;

import javax.servlet.Servlet;
import javax.servlet.http.HttpServletRequest;

public class PageCompileRecursionHandler {

	public void service(HttpServletRequest req, PCHttpServletResponseProxy resp, Servlet ssi) {
	}
}
