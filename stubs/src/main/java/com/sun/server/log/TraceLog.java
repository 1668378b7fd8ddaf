// Stand-in for the web server's trace log: writes each message to System.err.
package com.sun.server.log;

public class TraceLog {

	public void write(String msg) {
		System.err.println(msg);
	}
}
