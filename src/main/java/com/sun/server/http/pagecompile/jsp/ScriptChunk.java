package com.sun.server.http.pagecompile.jsp;

import com.sun.server.http.pagecompile.PageProcessor;

/*
 *	<SCRIPT runat=server> ... </SCRIPT>: members of the page class.
 */

public class ScriptChunk extends DocumentChunk {

    public void generate(PageProcessor pp) {
        pp.addClassCode(text + "\n");
    }
}
