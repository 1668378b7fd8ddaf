// Stand-in for the web server's server side include servlet: this host serves no
// SSI through it, so it is a plain HttpServlet.
package com.sun.server.http.ssi;

import javax.servlet.http.HttpServlet;

public class ServerSideInclude extends HttpServlet {
}
