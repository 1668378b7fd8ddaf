// Stand-in for the IDE's JSP debugger compile error reporter: writes the error report
// (the jsp path, then the message) to the generated java file's path + ".err".
package com.ibm.ivj.jsp.debugger;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class JspDebugCompileErrThread extends Thread {

	private String jspPath;
	private String javaPath;
	private String errMsg;

	public JspDebugCompileErrThread(JspSourceTable sourceTbl, String jspPath, String javaPath, String errMsg) {
		this.jspPath = jspPath;
		this.javaPath = javaPath;
		this.errMsg = errMsg;
	}

	public void run() {
		try {
			PrintWriter out = new PrintWriter(new FileWriter(javaPath + ".err"));
			out.println(jspPath);
			out.println(errMsg);
			out.close();
		} catch (IOException e) {
			System.err.println("Cannot write " + javaPath + ".err: " + e);
		}
	}
}
