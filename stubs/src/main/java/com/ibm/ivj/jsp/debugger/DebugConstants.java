// Stand-in for the IDE's JSP debugger: its trace switches, both off.
package com.ibm.ivj.jsp.debugger;

public class DebugConstants {

	public static boolean trace = false;
	public static boolean dump = false;
}
