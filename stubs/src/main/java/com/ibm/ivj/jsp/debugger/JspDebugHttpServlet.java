// Stand-in for the IDE's JSP debugger page servlet, the base class of pages compiled
// for debugging: it keeps the page's source table; this host has no debugger flags to reset.
package com.ibm.ivj.jsp.debugger;

import javax.servlet.http.HttpServlet;

public class JspDebugHttpServlet extends HttpServlet {

	protected JspSourceTable sourceTbl;

	public void saveSourceTbl(JspSourceTable table) {
		sourceTbl = table;
	}

	public void resetJspDebugServletFlags() {
	}
}
