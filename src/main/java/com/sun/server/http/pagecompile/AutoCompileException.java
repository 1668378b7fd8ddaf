package com.sun.server.http.pagecompile;

/* The compiler failed; the message is the compiler's output. */
public class
AutoCompileException extends Exception {

	public
	AutoCompileException(String msg) {
		super(msg);
	}
}
