package com.sun.server.http.pagecompile;

/* A page could not be translated, compiled or loaded. */
public class
PageCompileException extends Exception {

	public
	PageCompileException(String msg) {
		super(msg);
	}

	public
	PageCompileException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
