package com.sun.server.http.pagecompile.jsp;

import com.sun.server.http.pagecompile.PageProcessor;

import java.util.Enumeration;
import java.util.Hashtable;

/*
 *	A piece of a parsed page. When the page's servlet source is written, each chunk
 *	adds its code to the processor through generate().
 */

public abstract class DocumentChunk {

    protected PageProcessor processor;
    protected Mark start;
    protected Mark stop;
    protected Hashtable attrs;
    protected Hashtable params;
    protected String text;       // the chunk's text: the page text, or the body of its tag

    public void init(PageProcessor processor, Mark start, Mark stop, Hashtable attrs, Hashtable params, char[] text)
    {
        this.processor = processor;
        this.start = start;
        this.stop = stop;
        this.attrs = attrs;
        this.params = params;
        this.text = (text == null) ? "" : new String(text);
    }

    public abstract void generate(PageProcessor pp);

    protected String getAttribute(String name) {
        return (attrs == null) ? null : (String)attrs.get(name);
    }

    /*
     *	The chunk's PARAM tags as a Java array expression { name, value, ... }.
     */
    protected String paramsArray() {
        StringBuffer buf = new StringBuffer("new String[] {");
        if (params != null) {
            for (Enumeration e = params.keys(); e.hasMoreElements(); ) {
                String name = (String)e.nextElement();
                buf.append(javaString(name)).append(", ").append(javaString((String)params.get(name))).append(", ");
            }
        }
        return buf.append("}").toString();
    }

    /*
     *	Quotes a string as a Java string literal; null gives null. Characters outside
     *	ASCII are escaped, so the source is the same in any encoding.
     */
    public static String javaString(String s) {
        if (s == null) return "null";
        StringBuffer buf = new StringBuffer("\"");
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            switch (ch) {
                case '"':  buf.append("\\\""); break;
                case '\\': buf.append("\\\\"); break;
                case '\n': buf.append("\\n"); break;
                case '\r': buf.append("\\r"); break;
                case '\t': buf.append("\\t"); break;
                default:
                    if (ch < 0x20 || ch > 0x7e) {
                        String hex = "000" + Integer.toHexString(ch);
                        buf.append("\\u").append(hex.substring(hex.length() - 4));
                    } else {
                        buf.append(ch);
                    }
            }
        }
        return buf.append('"').toString();
    }
}
