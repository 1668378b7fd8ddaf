package com.sun.server.http.pagecompile;

import com.sun.server.util.LocalStringManagerImpl;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.StringTokenizer;
import java.util.Vector;

/* Compiles a page's Java source by running an external compiler command. */
public class
SystemJavaSourceCompiler {

	private static LocalStringManagerImpl localStrings =
		new LocalStringManagerImpl(SystemJavaSourceCompiler.class);

	private String mCommand;

	public
	SystemJavaSourceCompiler() {
	}

	/* The command, with ^buildDirectory^, ^classPath^ and ^sourceFile^ in it. */
	public void
	setCommand(String cmd) {
		mCommand = cmd;
	}

	/**
	*** Runs the command on the source file; the class goes under buildDirectory.
	*** A failed run throws an AutoCompileException with the compiler's output.
	*************************************************************************/
	
	public void
	javaToClass(File javaFile, File buildDirectory) throws AutoCompileException {
		String classPath = System.getProperty("java.class.path");
		Vector args = new Vector();
		StringTokenizer words = new StringTokenizer(mCommand);
		while (words.hasMoreTokens()) {
			String word = words.nextToken();
			word = word.replace("^buildDirectory^", buildDirectory.getPath());
			word = word.replace("^classPath^", classPath);
			word = word.replace("^sourceFile^", javaFile.getPath());
			args.addElement(word);
		}
		String[] cmd = new String[args.size()];
		args.copyInto(cmd);

		StringBuffer output = new StringBuffer();
		int exit;
		try {
			ProcessBuilder pb = new ProcessBuilder(cmd);
			pb.redirectErrorStream(true);
			Process p = pb.start();
			Reader in = new InputStreamReader(p.getInputStream());
			char[] buf = new char[1024];
			int n;
			while ((n = in.read(buf)) != -1) {
				output.append(buf, 0, n);
			}
			in.close();
			exit = p.waitFor();
		} catch (IOException | InterruptedException e) {
			throw new AutoCompileException(localStrings.getLocalString("pagecompile.compiler_failed",
								"Cannot run the compiler {0}: {1}",
								new Object[] {mCommand, e.toString()}));
		}
		if (exit != 0) {
			throw new AutoCompileException(output.toString());
		}
	}
}
