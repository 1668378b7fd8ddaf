// Stand-in for the web server's HTTP servlet manager: the ServletManager of an HTTP service.
package com.sun.server.http;

import com.sun.server.ServletManager;

public class HttpServletManager extends ServletManager {
}
