/*
 * Joins two path strings so exactly one File.separatorChar stands where they meet.
 */
package com.sun.server.http.pagecompile;

import java.io.File;

public class
FileUtils {

	/* Joins two paths with one separator between them. */
	
	public static String
	concatPaths(String a, String b) {
		boolean aEnds = a.length() > 0 && a.charAt(a.length() - 1) == File.separatorChar;
		boolean bStarts = b.length() > 0 && b.charAt(0) == File.separatorChar;
		// With separator '/', "a/" and "/b" give "a/b", and "a" and "b" also give "a/b".
		if (aEnds && bStarts) {
			return a + b.substring(1);
		} else if (aEnds || bStarts) {
			return a + b;
		} else {
			return a + File.separatorChar + b;
		}
	}
}
