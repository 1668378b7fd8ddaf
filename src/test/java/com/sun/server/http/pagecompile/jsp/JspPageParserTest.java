/*
 * Checks the .jhtml page syntax end to end: each test writes a page through PageServer, requests
 * it from the shared server and compares the output or the error text. The pages cover code and
 * expression tags, page directives, server-side SCRIPT blocks, and NCSA directives run at request
 * time. They also cover SERVLET, BEAN and EJB tags with PARAM children, and the parser's
 * line,column error messages. The pagebeans classes supply the base page, servlet and bean.
 */
package com.sun.server.http.pagecompile.jsp;

import static com.sun.server.http.pagecompile.PageServer.*;
import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Date;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

public class JspPageParserTest {

    @BeforeClass
    public static void startServer() throws Exception {
        start();
    }

    @Test
    public void runsCodeAndPrintsExpressions() throws Exception {
        // The quotes and backslash in the text have to survive as Java string literals, and the
        // text between the three code tags is printed inside the loop.
        assertEquals("a \"q\" \\ <b>0 1 2 </b>",
            page("code.jhtml", "a \"q\" \\ <b><% for (int i = 0; i < 3; i++) { %><%= i %> <% } %></b>"));
    }

    @Test
    public void takesImportsExtendsImplementsAndServerScripts() throws Exception {
        // The SCRIPT RUNAT=server block declares a method of the page, while the lowercase script
        // tag without runat stays as plain output.
        assertEquals("1.50 hello from the base true 9 <script>var a = 1;</script>",
            page("decl.jhtml", "<%@ import=\"java.text.DecimalFormat\" %><%@ extends=\"pagebeans.BasePage\" implements=\"java.io.Serializable\" %>"
                + "<%= new DecimalFormat(\"0.00\").format(1.5) %> <%= greeting() %> <%= this instanceof java.io.Serializable %> "
                + "<SCRIPT RUNAT=server> int square(int x) { return x * x; } </SCRIPT><%= square(3) %> <script>var a = 1;</script>"));
    }

    @Test
    public void carriesOutNcsaDirectivesAtRequestTime() throws Exception {
        java.io.File inc = write("ncsa/inc.txt", "included");
        write("ncsa/sub/virtual.txt", "virtually");
        // The expected year comes from the included file's date, formatted the way timefmt "%Y"
        // asks.
        String year = new SimpleDateFormat("yyyy").format(new Date(inc.lastModified()));
        // A virtual path is taken from the doc root and a file path from the page's directory;
        // fsize gives 8, the byte length of "included".
        assertEquals("[included] [virtually] [page.jhtml] [" + year + "] [8]",
            page("ncsa/page.jhtml", "[<!--#include file=\"inc.txt\" -->] [<!--#include virtual=\"/ncsa/sub/virtual.txt\"-->] "
                + "[<!--#echo var=\"DOCUMENT_NAME\" -->] <!--#config timefmt=\"%Y\" -->[<!--#flastmod file=\"inc.txt\" -->] "
                + "[<!--#fsize file=\"inc.txt\" -->]"));
        // A failing directive leaves the standard SSI error text in place of the directive instead
        // of an error page.
        assertEquals("[[an error occurred while processing this directive]]",
            page("ncsa/missing.jhtml", "[<!--#include file=\"nothing.txt\" -->]"));
    }

    @Test
    public void runsServletsInPlaceWithTheirParams() throws Exception {
        assertEquals("before Hello World after",
            page("servlet.jhtml", "before <SERVLET name=hello code=pagebeans.HelloServlet>\n <PARAM name=who value=\"World\">\n</SERVLET> after"));
    }

    @Test
    public void makesBeansKeepsThemInTheirScopeAndSetsTheirParams() throws Exception {
        String page = "<BEAN name=item type=pagebeans.Item scope=session><PARAM name=name value=gadget></BEAN>"
            + "<% item.setCount(item.getCount() + 1); %><%= item.getName() %> <%= item.getCount() %>";
        assertEquals("gadget 1", page("bean.jhtml", page));
        // The session-scoped bean survives to the second request through the session cookie, so
        // its count reaches 2.
        assertEquals("gadget 2", get("/bean.jhtml"));
    }

    @Test
    public void looksUpEjbsThroughJndi() throws Exception {
        pagebeans.Item item = new pagebeans.Item();
        item.setName("remote");
        // The EJB tag finds this object through JNDI rather than creating one; "remote" proves it,
        // and PARAM then sets count to 7 on it.
        new InitialContext().rebind("ejb/Item", item);
        assertEquals("remote 7", page("ejb.jhtml",
            "<EJB name=item type=pagebeans.Item jndiName=\"ejb/Item\"><PARAM name=count value=7></EJB><%= item.getName() %> <%= item.getCount() %>"));
    }

    @Test
    public void rejectsMalformedTags() throws Exception {
        assertTrue(page("e1.jhtml", "x\n<BEAN name=a type=pagebeans.Item>").contains("2,1: unterminated BEAN tag."));
        // Column 12 is where "type" begins, the token after the bare attribute name.
        assertTrue(page("e2.jhtml", "<BEAN name type=a></BEAN>").contains("1,12: Attribute name has no value."));
        assertTrue(page("e3.jhtml", "<BEAN name=\"a></BEAN>").contains("Unterminated quoted value."));
        assertTrue(page("e4.jhtml", "<BEAN name=a").contains("unterminated tag attribute list."));
    }
}
