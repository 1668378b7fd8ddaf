// Stand-in for the servlet engine's HTTP request: a filter request (content type
// "application/x-pagecompile-filter") carries the page to compile in its body.
package sun.servlet.http;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

public class HttpRequest extends HttpServletRequestWrapper {

	public static final String kFilterType = "application/x-pagecompile-filter";

	public HttpRequest(HttpServletRequest req) {
		super(req);
	}

	public boolean isFilterRequest() {
		String type = getContentType();
		return type != null && type.startsWith(kFilterType);
	}
}
