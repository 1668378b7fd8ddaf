package com.sun.server.http.pagecompile;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

/* A ServletConfig whose init parameters come from a Dictionary (null: none). */
public class
DictionaryServletConfig implements ServletConfig {

	private ServletContext mContext;
	private Dictionary mParams;

	public
	DictionaryServletConfig(ServletContext context, Dictionary initParameters) {
		mContext = context;
		mParams = (initParameters != null) ? initParameters : new Hashtable();
	}

	public ServletContext
	getServletContext() {
		return mContext;
	}

	public String
	getInitParameter(String name) {
		return (String)mParams.get(name);
	}

	public Enumeration
	getInitParameterNames() {
		return mParams.keys();
	}

	/* Compiled pages are not registered under a name. */
	public String
	getServletName() {
		return null;
	}
}
