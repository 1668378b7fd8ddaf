/*
 * Drives the page compile servlet end to end over HTTP through the shared PageServer host. Each
 * test writes a page under the doc root, requests it and checks one or more of these: the body,
 * the status left in PageServer.status, or the Java, class and debug table files generated under
 * the working directory. All tests share one server with its doc root and working directory; only
 * the pageCheckSeconds test starts a second host. The debug tests create the flags file and delete
 * it in finally, since a leftover file would keep later .jsp requests in debug mode.
 */
package com.sun.server.http.pagecompile;

import static com.sun.server.http.pagecompile.PageServer.*;
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.util.Properties;

import com.sun.server.http.PageCompileHost;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;

import org.junit.BeforeClass;
import org.junit.Test;

public class PageCompileServletTest {

	/* The servlet's JSP debug switches, relative to the server's current directory. */
	private static final File flags = new File("../../Tools/com-ibm-ivj-ui-jspdebug/jspdebug.properties");

	@BeforeClass
	public static void startServer() throws Exception {
		start();
	}

	@Test
	public void translatesCompilesAndRunsAPageUnderItsPackage() throws Exception {
		assertEquals("<p>6</p>\n", page("dir/sub-1/six.jhtml", "<p><%= 2 * 3 %></p>\n"));
		assertEquals(200, status);
		// The page's directories become its package under work/pagecompile, each name given a
		// leading '_' and sub-1 written as _sub_s1; the page itself becomes class _six.
		File pkg = new File(work, "pagecompile/_dir/_sub_s1");
		assertTrue(new File(pkg, "_six.java").isFile());
		assertTrue(new File(pkg, "_six.class").isFile());
	}

	@Test
	public void reusesTheLoadedPageUntilItsFileChanges() throws Exception {
		String counter = "<SCRIPT runat=server> int hits; </SCRIPT>";
		// The server-side SCRIPT declares a field, so the count only climbs while one page
		// instance serves every request.
		assertEquals("hits 1", page("hits.jhtml", counter + "hits <%= ++hits %>"));
		assertEquals("hits 2", get("/hits.jhtml"));
		// write() dates the new text later than the old, so the page is recompiled into a fresh
		// instance and the count starts again at 1.
		assertEquals("changed 1", page("hits.jhtml", counter + "changed <%= ++hits %>"));
	}

	@Test
	public void looksForChangesOnlyEveryPageCheckSeconds() throws Exception {
		Properties params = new Properties();
		params.put("pageCheckSeconds", "2");
		// Port 0 lets the second host take any free port, which is then read from its first
		// connector; it shares docs and work with the main host.
		Server server = PageCompileHost.start(docs.getPath(), 0, work.getPath(), params);
		int checking = ((ServerConnector)server.getConnectors()[0]).getLocalPort();
		try {
			write("checked.jhtml", "first");
			assertEquals("first", request(checking, "/checked.jhtml", null, null));
			assertEquals("first", request(checking, "/checked.jhtml", null, null));
			write("checked.jhtml", "second");
			// The change is less than 2 seconds old, so the host has not yet looked at the file's
			// date again.
			assertEquals("first", request(checking, "/checked.jhtml", null, null));
			// 2100 ms is just past the 2 second check period, so the next request sees the new
			// text.
			Thread.sleep(2100);
			assertEquals("second", request(checking, "/checked.jhtml", null, null));
		} finally {
			// Stopped in finally so a failed assertion does not leave the second host running.
			server.stop();
		}
	}

	@Test
	public void answersTheErrorPageForJavaAndParserErrors() throws Exception {
		// The page translates, but javac rejects the generated _bad.java, and the compiler's
		// message is shown in the error page.
		String body = page("bad.jhtml", "<% int x = ; %>");
		assertTrue(body, body.contains("<h1>\nError getting compiled page.\n</h1>"));
		assertTrue(body, body.contains("_bad.java:") && body.contains("error:"));
		body = page("unterminated.jhtml", "text\n  <% int x = 1;");
		assertTrue(body, body.contains("Error getting compiled page.") && body.contains("2,3: unterminated &lt;% tag."));
		// The block is an instance initializer, so the class compiles but throws when
		// instantiated, which yields the load error.
		body = page("unloadable.jhtml", "<SCRIPT runat=server> { if (true) throw new IllegalStateException(\"boom\"); } </SCRIPT>");
		assertTrue(body, body.contains("Internal Error:  Can't load page compiled class _unloadable: "));
	}

	@Test
	public void checksTheRequest() throws Exception {
		get("/servlet/pageCompile");
		assertEquals(400, status);
		get("/missing.jhtml");
		assertEquals(404, status);
		// The file exists, yet a name containing ".." is refused with 403.
		page("a..b.jhtml", "dots");
		assertEquals(403, status);
	}

	@Test
	public void compilesAFilterRequestFromItsBody() throws Exception {
		// With this content type the request body is the page source, so no file under docs is
		// needed or written.
		assertEquals("filtered 42", request(port, "/anything.jhtml", "application/x-pagecompile-filter", "filtered <%= 6 * 7 %>"));
		assertEquals("again 7", request(port, "/anything.jhtml", "application/x-pagecompile-filter", "again <%= 3 + 4 %>"));
		assertFalse(new File(docs, "anything.jhtml").exists());

		// init and destroy count their calls in system properties, showing each filter page is
		// initialized once and destroyed once.
		String counted = "<SCRIPT runat=server> public void init() { count(\"filterInits\"); } public void destroy() { count(\"filterDestroys\"); }"
			+ " static void count(String k) { System.setProperty(k, \"\" + (Integer.getInteger(k, 0) + 1)); } </SCRIPT>counted";
		assertEquals("counted", request(port, "/anything.jhtml", "application/x-pagecompile-filter", counted));
		assertEquals(Integer.valueOf(1), Integer.getInteger("filterInits"));
		// destroy can come after the response arrives, so this polls for up to 50 × 100 ms.
		for (int i = 0; i < 50 && Integer.getInteger("filterDestroys") == null; i++) {
			Thread.sleep(100);
		}
		assertEquals(Integer.valueOf(1), Integer.getInteger("filterDestroys"));
	}

	@Test
	public void compilesJspPagesForTheDebuggerInDebugMode() throws Exception {
		flags.getParentFile().mkdirs();
		String counter = "<SCRIPT runat=server> int hits; </SCRIPT><%= ++hits %>";
		try {
			assertEquals("1", page("dbg.jsp", counter));
			assertEquals("2", get("/dbg.jsp"));
			// Turning debug mode on recompiles the page as _dbg_xjsp_debug, a new instance whose
			// count restarts at 1, and saves its source table under etc/.
			writeFlags(flags, "DebugModeOn=true\nRetrieveSyntaxErr=true\n");
			assertEquals("1", get("/dbg.jsp"));
			assertTrue(new File(work, "pagecompile/_dbg_xjsp_debug.class").isFile());
			assertTrue(new File(work, "pagecompile/etc/_dbg_xjsp_debug_table.obj").isFile());
			assertEquals("2", get("/dbg.jsp"));

			// With RetrieveSyntaxErr set, the compile error is also written to the .java.err file
			// by a separate thread, hence the polling below.
			String body = page("dbgbad.jsp", "<% int x = ; %>");
			assertTrue(body, body.contains("Error getting compiled page."));
			File report = new File(work, "pagecompile/_dbgbad_xjsp_debug.java.err");
			for (int i = 0; i < 50 && !report.isFile(); i++) {
				Thread.sleep(100);
			}
			assertTrue(report.isFile());
		} finally {
			flags.delete();
		}
		// With the flags file gone, a fresh non-debug instance serves the page, so the count is 1
		// again.
		assertEquals("1", get("/dbg.jsp"));
	}

	/* A .jhtml request served while a .jsp page compiles for the debugger leaves that page in debug mode. */
	@Test
	public void keepsAPagesDebugModeWhileAnotherPageIsServed() throws Exception {
		flags.getParentFile().mkdirs();
		try {
			writeFlags(flags, "DebugModeOn=true\n");
			assertEquals("plain", page("plain.jhtml", "plain"));
			// A debug source left by an earlier run would end the wait below at once.
			File source = new File(work, "pagecompile/_race_xjsp_debug.java");
			source.delete();
			// sourceTbl is a field of the debug base class, so the page prints true only when it
			// was compiled for the debugger.
			write("race.jsp", "<%= sourceTbl != null %>");
			final String[] body = new String[1];
			Thread debugged = new Thread() {
				public void run() {
					try {
						body[0] = request(port, "/race.jsp", null, null);
					} catch (Exception e) {
						body[0] = e.toString();
					}
				}
			};
			debugged.start();
			// Waits up to 100 × 50 ms for the debug Java source to appear, i.e. until race.jsp is
			// mid-compile, before serving the .jhtml page.
			for (int i = 0; i < 100 && !source.isFile(); i++) {
				Thread.sleep(50);
			}
			assertEquals("plain", get("/plain.jhtml"));
			debugged.join();
			assertEquals("true", body[0]);
		} finally {
			flags.delete();
		}
	}

	/**
	 * Replaces the file's whole content, in the platform's default encoding.
	 */
	private static void writeFlags(File f, String text) throws Exception {
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
	}
}
