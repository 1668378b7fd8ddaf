// Stand-in for the IDE's JSP debugger source table: it holds the page's jsp file path
// and the path of the Java file generated from it.
package com.ibm.ivj.jsp.debugger;

import java.io.Serializable;

public class JspSourceTable implements Serializable {

	private String jspFile;
	private String javaFile;

	public JspSourceTable(String jspFile, String javaFile) {
		this.jspFile = jspFile;
		this.javaFile = javaFile;
	}

}
