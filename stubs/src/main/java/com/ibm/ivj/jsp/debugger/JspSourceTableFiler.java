// Stand-in for the IDE's JSP debugger: saves and loads source tables as serialized objects.
package com.ibm.ivj.jsp.debugger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class JspSourceTableFiler {

	/* null when the file is missing or unreadable. */
	public JspSourceTable loadSourceTable(String file) {
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			try {
				return (JspSourceTable) in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	public void saveSourceTable(JspSourceTable table, String file) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
			try {
				out.writeObject(table);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			System.err.println("Cannot save source table " + file + ": " + e);
		}
	}
}
