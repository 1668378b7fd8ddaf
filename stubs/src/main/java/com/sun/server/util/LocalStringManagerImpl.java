// Stand-in for the web server's localized strings: no resource bundles,
// every message is its default text, formatted with the arguments.
package com.sun.server.util;

import java.text.MessageFormat;

public class LocalStringManagerImpl {

	public LocalStringManagerImpl(Class c) {
	}

	public String getLocalString(String key, String defaultValue) {
		return defaultValue;
	}

	public String getLocalString(String key, String defaultValue, Object[] args) {
		// An apostrophe is plain text in these messages ("Can't"), not MessageFormat's quote.
		return MessageFormat.format(defaultValue.replace("'", "''"), args);
	}
}
