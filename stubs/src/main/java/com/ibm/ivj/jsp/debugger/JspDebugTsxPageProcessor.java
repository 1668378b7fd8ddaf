// Stand-in for the IDE's JSP debugger page processor: translates like TsxPageProcessor,
// but pages extend JspDebugHttpServlet, and it records the page's source table.
package com.ibm.ivj.jsp.debugger;

import com.sun.server.http.pagecompile.PageCompileException;
import com.sun.server.http.pagecompile.jsp.tsx.TsxPageProcessor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class JspDebugTsxPageProcessor extends TsxPageProcessor {

	private JspSourceTable sourceTbl;

	public void sourceToJava(String name, String sourcePath, InputStream input, String encoding,
			File javaFile, String className, String packageName) throws IOException, PageCompileException {
		super.sourceToJava(name, sourcePath, input, encoding, javaFile, className, packageName);
		sourceTbl = new JspSourceTable(sourcePath, javaFile.getPath());
	}

	public JspSourceTable getSourceTbl() {
		return sourceTbl;
	}

	public String getExtendClass() {
		return "com.ibm.ivj.jsp.debugger.JspDebugHttpServlet";
	}

	/* Debug pages always extend JspDebugHttpServlet, imported through getExtendClass(). */
	public void setDefaultPageClassName(String name) {
		super.setDefaultPageClassName("JspDebugHttpServlet");
	}
}
