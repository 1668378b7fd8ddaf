/*
 * Wraps a request so the given Properties take precedence over its parameters. A name found in
 * them yields that one value, and any other name falls back to the wrapped request. Listings merge
 * both sources, with the given names first.
 */
package com.sun.server.http.pagecompile;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/* A request whose parameters are the given params first, then the wrapped request's. */
public class
ParamsHttpServletRequest extends HttpServletRequestWrapper {

	private Properties mParams;

	public
	ParamsHttpServletRequest(HttpServletRequest req, Properties params) {
		super(req);
		mParams = params;
	}

	public String
	getParameter(String name) {
		String value = mParams.getProperty(name);
		return (value != null) ? value : super.getParameter(name);
	}

	public String[]
	getParameterValues(String name) {
		String value = mParams.getProperty(name);
		// An overriding name hides all of the wrapped request's values for it: a=1&a=2 with a=3
		// given yields {"3"}.
		return (value != null) ? new String[] {value} : super.getParameterValues(name);
	}

	public Enumeration
	getParameterNames() {
		Vector names = new Vector();
		Enumeration e = mParams.propertyNames();
		while (e.hasMoreElements()) {
			names.addElement(e.nextElement());
		}
		e = super.getParameterNames();
		while (e.hasMoreElements()) {
			Object name = e.nextElement();
			// A name present in both sources appears once, at the given params' place.
			if (!names.contains(name)) {
				names.addElement(name);
			}
		}
		return names.elements();
	}

	public Map
	getParameterMap() {
		// Works on a copy, so the wrapped request's map is left unchanged; each given name
		// replaces its entry with a one-element array.
		Hashtable map = new Hashtable(super.getParameterMap());
		Enumeration e = mParams.propertyNames();
		while (e.hasMoreElements()) {
			String name = (String)e.nextElement();
			map.put(name, new String[] {mParams.getProperty(name)});
		}
		return map;
	}
}
