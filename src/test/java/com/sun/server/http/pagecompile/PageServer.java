/*
 * Helpers shared by the HTTP tests: one PageCompileHost server started lazily per JVM, pages
 * written into its doc root, and HttpURLConnection requests whose response code is kept in a
 * static field. Test classes call start() from @BeforeClass, then use page(), write(), get() or
 * request(). status holds only the last request's code, from whichever thread made it.
 */
package com.sun.server.http.pagecompile;

import com.sun.server.http.PageCompileHost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;

/* The runner started once for all tests, with its doc root and working directory under target/. */
public class PageServer {

	/**
	 * Made absolute so the paths given to the server do not depend on how it resolves relative
	 * ones.
	 */
	public static final File docs = new File("../docs").getAbsoluteFile();
	public static final File work = new File("../servlets").getAbsoluteFile();
	public static int status;
	public static int port;

	/**
	 * Synchronized, with the port == 0 check, so the server starts once even though every test
	 * class calls this; port 0 takes a free port, read back from the connector.
	 */
	public static synchronized void start() throws Exception {
		if (port == 0) {
			docs.mkdirs();
			// The default cookie manager carries the session cookie between requests, which
			// session-scoped beans rely on.
			CookieHandler.setDefault(new CookieManager());
			Server server = PageCompileHost.start(docs.getPath(), 0, work.getPath(), null);
			port = ((ServerConnector)server.getConnectors()[0]).getLocalPort();
		}
	}

	/* Writes a page, dated later than any earlier version of it. */
	public static File write(String path, String text) throws Exception {
		File f = new File(docs, path);
		long old = f.lastModified();
		f.getParentFile().mkdirs();
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
		// At least 2 seconds past the old date, so a rewrite within the same second or the same
		// coarse file time still looks newer; a new file has date 0, so the current time is used.
		f.setLastModified(Math.max(System.currentTimeMillis(), old + 2000));
		return f;
	}

	public static String get(String path) throws Exception {
		return request(port, path, null, null);
	}

	/* The response body, error bodies too; the status is left in status. */
	public static String request(int port, String path, String contentType, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection)new URL("http://localhost:" + port + path).openConnection();
		// Only a request with a body sends one, with its Content-Type; setDoOutput makes
		// HttpURLConnection send a POST.
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", contentType);
			OutputStream out = c.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		status = c.getResponseCode();
		// Error bodies come from getErrorStream, which can be null; in that case the result is an
		// empty string.
		InputStream in = (status < 400) ? c.getInputStream() : c.getErrorStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		if (in != null) {
			in.transferTo(buf);
		}
		return buf.toString("UTF-8");
	}

	public static String page(String path, String text) throws Exception {
		write(path, text);
		return get("/" + path);
	}
}
