package pagebeans;

import javax.servlet.http.HttpServlet;

/* A page base class for <%@ extends %>. */
public class BasePage extends HttpServlet {

    protected String greeting() { return "hello from the base"; }
}
