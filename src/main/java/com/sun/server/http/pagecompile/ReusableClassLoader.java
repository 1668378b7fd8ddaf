package com.sun.server.http.pagecompile;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/* Loads compiled pages from the class root directory. A new one is made for
   every compile, so a changed page is loaded again. */
public class
ReusableClassLoader extends URLClassLoader {

	public
	ReusableClassLoader(File classRoot) throws MalformedURLException {
		super(new URL[] {classRoot.toURI().toURL()}, PageCompileServlet.class.getClassLoader());
	}
}
