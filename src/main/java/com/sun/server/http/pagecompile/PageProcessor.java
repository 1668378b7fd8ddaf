/*
 * Turns a page into a servlet's Java source in three steps. The parser fills the chunk list. Each
 * chunk's generate() then adds imports, a superclass, interfaces, class members or service
 * statements back through the add and set methods. The collected pieces are then written out as
 * one class. The generated service method takes a PrintWriter named out from the response, runs
 * the service code in page order and flushes out.
 */
package com.sun.server.http.pagecompile;

import com.sun.server.http.pagecompile.jsp.DocumentChunk;
import com.sun.server.http.pagecompile.jsp.JspPageParser;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Vector;

/**
*** Translates a page into the Java source of a servlet: the page is parsed
*** into chunks, and each chunk adds its code to the class.
*************************************************************************/

public class
PageProcessor {

	/**
	 * Used as the superclass only when no chunk calls setExtends.
	 */
	private String mDefaultPageClassName = "HttpServlet";
	private Vector mDefaultImports = new Vector();
	private String mEncoding;
	private Vector mChunks = new Vector();
	private Vector mImports = new Vector();
	private String mExtends;
	private Vector mImplements = new Vector();
	private StringBuffer mClassCode = new StringBuffer();
	private StringBuffer mServiceCode = new StringBuffer();

	public
	PageProcessor() {
	}

	public void
	setDefaultPageClassName(String name) {
		mDefaultPageClassName = name;
	}

	public void
	setDefaultImports(Vector imports) {
		mDefaultImports = imports;
	}

	/* The encoding the page is read in; null for the platform's. */
	public String
	getEncoding() {
		return mEncoding;
	}

	/**
	*** Parses the page and writes its servlet's source to javaFile.
	*************************************************************************/

	public void
	sourceToJava(String name, String sourcePath, InputStream input, String encoding,
				 File javaFile, String className, String packageName)
			throws IOException, PageCompileException {
		// Set before parsing because the parser reads the page in the encoding getEncoding()
		// returns.
		mEncoding = encoding;
		parse(new File(sourcePath), name);
		// Every chunk must generate before writing starts, since the class header needs each
		// import, extends and implements the chunks add.
		for (int i = 0; i < mChunks.size(); i++) {
			((DocumentChunk)mChunks.elementAt(i)).generate(this);
		}
		PrintWriter out = new PrintWriter(new FileWriter(javaFile));
		try {
			// A null package leaves the generated class in the default package.
			if (packageName != null) {
				out.println("package " + packageName + ";");
				out.println();
			}
			// Default imports come before the page's own, and duplicates between the two lists are
			// not removed.
			for (int i = 0; i < mDefaultImports.size(); i++) {
				out.println("import " + mDefaultImports.elementAt(i) + ";");
			}
			for (int i = 0; i < mImports.size(); i++) {
				out.println("import " + mImports.elementAt(i) + ";");
			}
			out.println();
			// For class Foo with interfaces A and B and no extends, this gives "public class Foo
			// extends HttpServlet implements A, B {".
			out.print("public class " + className + " extends "
				+ ((mExtends != null) ? mExtends : mDefaultPageClassName));
			for (int i = 0; i < mImplements.size(); i++) {
				out.print(((i == 0) ? " implements " : ", ") + mImplements.elementAt(i));
			}
			out.println(" {");
			out.print(mClassCode);
			out.println();
			out.println("    public void service(HttpServletRequest request, HttpServletResponse response)");
			out.println("        throws ServletException, IOException");
			out.println("    {");
			out.println("        PrintWriter out = response.getWriter();");
			out.print(mServiceCode);
			out.println("        out.flush();");
			out.println("    }");
			out.println("}");
		} finally {
			out.close();
		}
	}

	/* Parses the page into chunks with the JSP parser. */
	protected void
	parse(File source, String name) throws PageCompileException {
		new JspPageParser(this, source, name);
	}

	public void
	addChunk(DocumentChunk chunk) {
		mChunks.addElement(chunk);
	}

	public void
	addImport(String name) {
		mImports.addElement(name);
	}

	public void
	setExtends(String name) {
		mExtends = name;
	}

	public void
	addImplements(String name) {
		mImplements.addElement(name);
	}

	public void
	addClassCode(String code) {
		mClassCode.append(code);
	}

	public void
	addServiceCode(String code) {
		// Only the first line of each piece gets the eight-space indent; code with several lines
		// must carry its own indent on the later lines.
		mServiceCode.append("        ").append(code);
	}
}
