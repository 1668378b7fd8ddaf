package com.sun.server.http.pagecompile;

import com.sun.server.util.LocalStringManagerImpl;
import com.sun.server.webserver.strftimeV2;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.Date;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
*** Runs an NCSA directive <!--#command name="value" ... --> of a compiled page:
*** include, echo, config, fsize and flastmod. config's settings are kept as
*** request attributes for the later directives of the same request. A directive
*** that fails writes the error message set by config errmsg.
*************************************************************************/
public class
NCSAUtil {

	private static LocalStringManagerImpl localStrings =
		new LocalStringManagerImpl(NCSAUtil.class);

	private static final String kTimeFmt = "com.sun.server.http.pagecompile.NCSAUtil.timefmt";
	private static final String kSizeFmt = "com.sun.server.http.pagecompile.NCSAUtil.sizefmt";
	private static final String kErrMsg = "com.sun.server.http.pagecompile.NCSAUtil.errmsg";

	/* command is the directive's name without the '#'. */
	
	public static void
	handle(Servlet page, HttpServletRequest request, PrintWriter out, String command,
			String[] namesAndValues) throws ServletException, IOException {
		for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
			String name = namesAndValues[i];
			String value = namesAndValues[i + 1];
			boolean done = false;
			try {
				if (command.equalsIgnoreCase("include")) {
					File f = getFile(page, request, name, value);
					if (f != null) {
						PageCompileServlet pcs = (PageCompileServlet)page.getServletConfig()
								.getServletContext().getServlet(PageCompileServlet.kPageCompileName);
						pcs.getFileCache().getFile(f).writeTo(out);
						done = true;
					}
				} else if (command.equalsIgnoreCase("echo")) {
					if (name.equalsIgnoreCase("var")) {
						out.print(getVariable(request, value));
						done = true;
					}
				} else if (command.equalsIgnoreCase("config")) {
					if (name.equalsIgnoreCase("timefmt")) {
						request.setAttribute(kTimeFmt, value);
						done = true;
					} else if (name.equalsIgnoreCase("sizefmt")) {
						request.setAttribute(kSizeFmt, value);
						done = true;
					} else if (name.equalsIgnoreCase("errmsg")) {
						request.setAttribute(kErrMsg, value);
						done = true;
					}
				} else if (command.equalsIgnoreCase("fsize")) {
					File f = getFile(page, request, name, value);
					if (f != null && f.isFile()) {
						out.print(formatSize(request, f.length()));
						done = true;
					}
				} else if (command.equalsIgnoreCase("flastmod")) {
					File f = getFile(page, request, name, value);
					if (f != null && f.isFile()) {
						out.print(formatDate(request, new Date(f.lastModified())));
						done = true;
					}
				}
			} catch (IOException e) {
				done = false;
			}
			if (!done) {
				String errmsg = (String)request.getAttribute(kErrMsg);
				if (errmsg == null) {
					errmsg = localStrings.getLocalString("pagecompile.ncsa.error",
								"[an error occurred while processing this directive]");
				}
				out.print(errmsg);
			}
		}
	}

	/* file= is relative to the page's folder, virtual= is a URI under the doc root
	   (relative to the page's URI when it does not start with '/'). */
	
	private static File
	getFile(Servlet page, HttpServletRequest request, String name, String value) {
		if (name.equalsIgnoreCase("file")) {
			return new File(new File(request.getPathTranslated()).getParentFile(), value);
		} else if (name.equalsIgnoreCase("virtual")) {
			String uri = value;
			if (!uri.startsWith("/")) {
				String base = request.getRequestURI();
				uri = base.substring(0, base.lastIndexOf('/') + 1) + uri;
			}
			String path = page.getServletConfig().getServletContext().getRealPath(uri);
			return (path != null) ? new File(path) : null;
		}
		return null;
	}

	/* DATE_GMT is not given: strftimeV2 formats in the default time zone only. */
	
	private static String
	getVariable(HttpServletRequest request, String var) throws IOException {
		if (var.equals("DOCUMENT_NAME")) {
			return new File(request.getPathTranslated()).getName();
		} else if (var.equals("DOCUMENT_URI")) {
			return request.getRequestURI();
		} else if (var.equals("DATE_LOCAL")) {
			return formatDate(request, new Date());
		} else if (var.equals("LAST_MODIFIED")) {
			return formatDate(request, new Date(new File(request.getPathTranslated()).lastModified()));
		} else if (var.equals("QUERY_STRING_UNESCAPED")) {
			String query = request.getQueryString();
			if (query != null) {
				return URLDecoder.decode(query, "UTF-8");
			}
		}
		return "(none)";
	}

	private static String
	formatDate(HttpServletRequest request, Date date) {
		strftimeV2 fmt = new strftimeV2((String)request.getAttribute(kTimeFmt), date);
		fmt.init();
		return fmt.getTheDate();
	}

	/* sizefmt "abbrev": bytes below 1K, then whole K, then whole M; else bytes. */
	
	private static String
	formatSize(HttpServletRequest request, long size) {
		if (!"abbrev".equalsIgnoreCase((String)request.getAttribute(kSizeFmt))) {
			return String.valueOf(size);
		}
		if (size < 1024) {
			return String.valueOf(size);
		} else if (size < 1024 * 1024) {
			return (size / 1024) + "K";
		} else {
			return (size / (1024 * 1024)) + "M";
		}
	}
}
