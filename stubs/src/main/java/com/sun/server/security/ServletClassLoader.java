// Stand-in for the web server's servlet class loader: one loader that delegates
// to the loader of the host classes.
package com.sun.server.security;

public class ServletClassLoader extends ClassLoader {

	private static ServletClassLoader sInstance = new ServletClassLoader();

	private ServletClassLoader() {
		super(ServletClassLoader.class.getClassLoader());
	}

	public static ServletClassLoader instance() {
		return sInstance;
	}
}
