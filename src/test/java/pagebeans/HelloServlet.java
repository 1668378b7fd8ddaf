/*
 * HelloServlet answers GET by printing "Hello " followed by the who request parameter, or null
 * when that parameter is missing.
 */
package pagebeans;

import java.io.IOException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/* A servlet for <SERVLET>: greets its "who" parameter. */
public class HelloServlet extends HttpServlet {

    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        resp.getWriter().print("Hello " + req.getParameter("who"));
    }
}
