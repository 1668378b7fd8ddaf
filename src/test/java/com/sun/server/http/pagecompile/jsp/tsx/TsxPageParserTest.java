/*
 * Checks the .jsp and .shtml page syntax, which adds translation-time bean checks and insert,
 * repeat and repeatgroup tags, using pages served by the shared PageServer host. ITEM creates an
 * Item bean called item with name gadget, placed ahead of the tags that read it.
 */
package com.sun.server.http.pagecompile.jsp.tsx;

import static com.sun.server.http.pagecompile.PageServer.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class TsxPageParserTest {

    private static final String ITEM = "<BEAN name=item type=pagebeans.Item><PARAM name=name value=gadget></BEAN>";

    @BeforeClass
    public static void startServer() throws Exception {
        start();
    }

    @Test
    public void checksBeansAtTranslation() throws Exception {
        // The bean class is loaded at translation time, so a missing class produces an error page
        // rather than a request-time failure.
        assertTrue(page("nobean.jsp", "\n <BEAN name=b type=no.such.Bean></BEAN>")
            .contains("Could not load bean b as class no.such.Bean as specified in &lt;BEAN&gt; tag."));
        // With beanName, the message names both the serialized file and the class, both of which
        // failed to load.
        assertTrue(page("noser.jsp", "<BEAN name=b beanName=no.such.ser type=no.such.Bean></BEAN>")
            .contains("Could not load bean b from serialized file no.such.ser or as class no.such.Bean"));
        assertEquals("gadget", page("bean.jsp", ITEM + "<%= item.getName() %>"));
    }

    @Test
    public void insertsPropertiesInBothForms() throws Exception {
        // One form takes bean and property attributes; the other puts $(...) inside the insert
        // body, among literal text.
        assertEquals("[gadget] name: gadget!", page("insert.jsp",
            ITEM + "[<insert bean=item property=name></insert>] <insert>name: $(bean=item property=\"name\")!</insert>"));
    }

    @Test
    public void repeatsWithTheIndexUntilTheEndOrTheData() throws Exception {
        // The first repeat runs j from 1 to 3. The second starts at 0 and would run to 9, but it
        // stops when getColors(2) is past the two colors, keeping the "[" already written in that
        // round.
        assertEquals("(1)(2)(3) [red][green][", page("repeat.jsp",
            ITEM + "<repeat index=j start=1 end=3>(<%= j %>)</repeat> <repeat index=i end=9>[<insert bean=item property=colors></insert>]</repeat>"));
    }

    @Test
    public void repeatsGroupsLikeRepeats() throws Exception {
        // The outer index g runs 0 and 1; the inner repeat prints a and b each time.
        assertEquals("0:ab 1:ab ", page("group.jsp",
            "<repeatgroup index=g end=1><%= g %>:<repeat index=k end=1><%= (char)('a' + k) %></repeat> </repeatgroup>"));
    }

    @Test
    public void reportsUnterminatedInsertsAndSurplusTags() throws Exception {
        // Two blanks before the tag put it at 2,3.
        assertTrue(page("e1.jsp", "x\n  <insert bean=a property=b>").contains("2,3: Unterminated &lt;insert&gt; tag."));
        // Only the inner repeat is closed, so one opening tag is counted as unmatched.
        assertTrue(page("e2.jsp", "<repeat index=i end=1><repeat index=j end=1></repeat>")
            .contains("File contains 1 &lt;repeat&gt; tag(s) with no matching &lt;/repeat&gt; tag(s)."));
        assertTrue(page("e3.jsp", "</repeat></repeat>").contains("File contains 2 &lt;/repeat&gt; tag(s)"));
        assertTrue(page("e4.jsp", "<repeatgroup index=g end=1>").contains("File contains 1 &lt;repeatgroup&gt; tag(s)"));
        assertTrue(page("e5.jsp", "</repeatgroup>").contains("File contains 1 &lt;/repeatgroup&gt; tag(s)"));
    }

    @Test
    public void translatesShtmlPagesTheSameWay() throws Exception {
        // An .shtml page is translated with the same syntax, so the insert tag works there.
        assertEquals("gadget", page("insert.shtml", ITEM + "<insert bean=item property=name></insert>"));
    }
}
