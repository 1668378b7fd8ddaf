// Stand-in for the web server's property list: Properties, or a copy of others' entries.
package com.sun.server.util;

import java.util.Properties;

public class ExProperties extends Properties {

	public ExProperties() {
	}

	public ExProperties(Properties p) {
		putAll(p);
	}
}
