/*
 * Scans a whole page held in memory with one cursor that also tracks line and column, and splits
 * it into chunks handed to the PageProcessor in page order. parse() walks the text until a '<'
 * begins a known opening pattern. The matching parse method then consumes the tag, builds its
 * chunk through the ChunkFactory and calls initChunk. initChunk first flushes the plain text since
 * lastChunkStop as a CharArrayChunk. The whole run happens inside the constructor, so the
 * processor holds every chunk when construction returns, and malformed tags throw
 * JspPageParserException with a line,column prefix.
 */
package com.sun.server.http.pagecompile.jsp;

import com.sun.server.http.pagecompile.PageCompileException;
import com.sun.server.http.pagecompile.PageProcessor;
import com.sun.server.util.LocalStringManagerImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

/*
 *	Parses a page into DocumentChunks and hands them to its PageProcessor: page text,
 *	<%@ %> directives, <% %> and <%= %> code, <SCRIPT runat=server>, NCSA directives,
 *	<SERVLET>, <BEAN> and <EJB>. Tags are matched without regard to case.
 */

public class JspPageParser {

    /**
     * Patterns are lower case because matches() lowers only the page character; an upper-case
     * letter here could never match.
     */
    protected static final char[] OPENVAR       = {'<', '%', '@'};
    protected static final char[] OPENSCRIPTLET = {'<', '%'};
    protected static final char[] CLOSESCRIPTLET = {'%', '>'};
    protected static final char[] OPENSCRIPT    = {'<', 's', 'c', 'r', 'i', 'p', 't'};
    protected static final char[] CLOSESCRIPT   = {'<', '/', 's', 'c', 'r', 'i', 'p', 't', '>'};
    protected static final char[] OPENNCSA      = {'<', '!', '-', '-', '#'};
    protected static final char[] CLOSENCSA     = {'-', '-', '>'};
    protected static final char[] OPENSERVLET   = {'<', 's', 'e', 'r', 'v', 'l', 'e', 't'};
    protected static final char[] CLOSESERVLET  = {'<', '/', 's', 'e', 'r', 'v', 'l', 'e', 't', '>'};
    protected static final char[] OPENBEAN      = {'<', 'b', 'e', 'a', 'n'};
    protected static final char[] CLOSEBEAN     = {'<', '/', 'b', 'e', 'a', 'n', '>'};
    protected static final char[] OPENEJB       = {'<', 'e', 'j', 'b'};
    protected static final char[] CLOSEEJB      = {'<', '/', 'e', 'j', 'b', '>'};
    protected static final char[] OPENPARAM     = {'<', 'p', 'a', 'r', 'a', 'm'};
    /**
     * CLOSETAG ends ordinary tag attribute lists, while CLOSESCRIPTLET and CLOSENCSA end the
     * attribute lists of "<%@" and "<!--#" directives.
     */
    protected static final char[] CLOSETAG      = {'>'};

    protected static LocalStringManagerImpl lsm = new LocalStringManagerImpl(JspPageParser.class);

    /**
     * One factory is shared by all parsers; getChunkFactory() is the single place a subclass can
     * swap it.
     */
    private static final ChunkFactory chunkFactory = new ChunkFactory();

    /**
     * stream holds the whole page and cursor indexes into it. lineno and colno give the 1-based
     * position of stream[cursor], and they stay in step only through advance() and reset().
     */
    protected char[] stream;
    protected int cursor;
    protected int lineno;
    protected int colno;
    /**
     * Scratch buffer reused by parseToken and parseNCSA; its contents hold only until the next of
     * those calls.
     */
    protected StringBuffer stringBuffer = new StringBuffer();
    protected PageProcessor processor;
    protected File master;
    protected Mark lastChunkStop;      // end of the text already handed to the processor

    /**
     * Leaves processor and stream null. pushFile() calls processor.getEncoding(), so processor has
     * to be set before it, and parse() needs a filled stream.
     */
    protected JspPageParser() {
    }

    public JspPageParser(PageProcessor processor, File file, String resource)
        throws JspPageParserException, PageCompileException
    {
        this.processor = processor;
        this.master = file;
        // pushFile must run first, because it sets stream, cursor, lineno, colno and
        // lastChunkStop, which parse() reads.
        pushFile(file, resource);
        parse();
    }

    /*
     *	Reads the page into the stream, in the processor's encoding.
     */
    protected void pushFile(File file, String resource) throws PageCompileException {
        // The file is read completely before parsing, so matches() and skipUntil() can look ahead
        // any distance.
        try {
            String encoding = processor.getEncoding();
            Reader in = (encoding == null) ? new InputStreamReader(new FileInputStream(file))
                                           : new InputStreamReader(new FileInputStream(file), encoding);
            StringBuffer buf = new StringBuffer();
            char[] b = new char[4096];
            int n;
            try {
                while ((n = in.read(b)) != -1) {
                    buf.append(b, 0, n);
                }
            } finally {
                in.close();
            }
            stream = buf.toString().toCharArray();
        } catch (IOException e) {
            // resource names the page only in this message; the IOException is kept as the cause.
            throw new PageCompileException(lsm.getLocalString(
                "pagecompile.jsp.parser.read", "Cannot read {0}: {1}",
                new Object[] { resource, e.getLocalizedMessage() }), e);
        }
        cursor = 0;
        lineno = 1;
        colno = 1;
        // Starting lastChunkStop at position 0 makes all text before the first tag part of the
        // first text chunk.
        lastChunkStop = mark();
    }

    protected void parse() throws JspPageParserException, PageCompileException {
        int c;
        // When the character under the cursor is '<', it is kept for the checks below. Otherwise
        // nextChar() steps one on and yields the following character, so each plain character is
        // stepped over once. At the end both calls give -1 and the loop stops. Plain text is not
        // copied here; it is cut later from marks.
        while ((c = (peekChar() == '<' ? '<' : nextChar())) != -1) {
            if (c == '<') {
                // OPENVAR is tried before OPENSCRIPTLET because "<%@" also starts with "<%"; this
                // order decides which method gets an ambiguous opening.
                if (matches(OPENVAR)) {
                    parseVariables();
                } else if (matches(OPENSCRIPTLET)) {
                    parseScriptlet();
                } else if (matches(OPENSCRIPT)) {
                    parseScript();
                } else if (matches(OPENNCSA)) {
                    parseNCSA();
                } else if (matches(OPENSERVLET)) {
                    parseServlet();
                } else if (matches(OPENBEAN)) {
                    parseBean();
                } else if (matches(OPENEJB)) {
                    parseEjb();
                } else {
                    // A '<' that opens nothing known stays page text; stepping one on keeps the
                    // same '<' from being tested again endlessly.
                    nextChar();
                }
            }
        }
        // Null flushes the text after the last tag, such as a trailing "</html>".
        addChunk(null);
    }

    /* <%@ name="value" ... %> */
    protected void parseVariables() throws JspPageParserException {
        Mark start = mark();
        advance(OPENVAR.length);
        Hashtable attrs = parseAttributes(CLOSESCRIPTLET);
        // This initChunk form trims nothing, so the chunk's text is the whole "<%@ ... %>"
        // directive.
        initChunk(getChunkFactory().createVariablesChunk(attrs), start, mark(), attrs);
    }

    /* <% code %> and <%= expression %> */
    protected void parseScriptlet() throws JspPageParserException {
        Mark start = mark();
        advance(OPENSCRIPTLET.length);
        // The '=' is not consumed but skipped through openLength. "<%= x %>" at cursor 0 closes at
        // 8, so the text is stream[3..6), " x ".
        boolean expression = (peekChar() == '=');
        int openLength = OPENSCRIPTLET.length + (expression ? 1 : 0);
        Mark stop = skipToClose(start, CLOSESCRIPTLET, "<%");
        initChunk(getChunkFactory().createScriptletChunk(expression), start, openLength,
                  stop, CLOSESCRIPTLET.length, null, null);
    }

    /* <SCRIPT runat=server> members </SCRIPT>; any other SCRIPT stays page text. */
    protected void parseScript() throws JspPageParserException {
        Mark start = mark();
        advance(OPENSCRIPT.length);
        // "<scripts" stops here; the seven characters stay page text because lastChunkStop does
        // not move.
        if (!isDelimiter()) {        // a longer tag name
            return;
        }
        Hashtable attrs = parseTagAttributes();
        // Without runat=server the tag just read remains page text, since no chunk is added and
        // the next flush starts at lastChunkStop.
        if (!"server".equalsIgnoreCase((String)attrs.get("runat"))) {
            return;
        }
        // offset(start) now spans "<script" through its '>', so the chunk text begins right after
        // the opening tag.
        int attrLength = offset(start);
        Mark stop = skipToClose(start, CLOSESCRIPT, "SCRIPT");
        initChunk(getChunkFactory().createScriptChunk(), start, attrLength,
                  stop, CLOSESCRIPT.length, attrs, null);
    }

    /* <!--#command name="value" ... --> */
    protected void parseNCSA() throws JspPageParserException {
        Mark start = mark();
        advance(OPENNCSA.length);
        stringBuffer.setLength(0);
        // The command runs up to white space, '=', '>' or "-->", so "<!--#INCLUDE file=a.html -->"
        // gives "include" after lowering.
        while (!isDelimiter() && !matches(CLOSENCSA)) {
            stringBuffer.append((char)peekChar());
            advance(1);
        }
        String command = stringBuffer.toString().toLowerCase();
        Hashtable attrs = parseAttributes(CLOSENCSA);
        // The chunk text is the whole directive, since this initChunk form trims nothing.
        initChunk(getChunkFactory().createNCSAChunk(command), start, mark(), attrs);
    }

    /* <SERVLET name=... code=... codebase=...> <PARAM ...> </SERVLET> */
    protected void parseServlet() throws JspPageParserException {
        parseTagWithParameters(OPENSERVLET, CLOSESERVLET, "SERVLET");
    }

    /* <BEAN name=... type=... beanName=... scope=...> <PARAM ...> </BEAN> */
    protected void parseBean() throws JspPageParserException, PageCompileException {
        parseTagWithParameters(OPENBEAN, CLOSEBEAN, "BEAN");
    }

    /* <EJB name=... type=... jndiName=... scope=...> <PARAM ...> </EJB> */
    protected void parseEjb() throws JspPageParserException {
        parseTagWithParameters(OPENEJB, CLOSEEJB, "EJB");
    }

    /**
     * The steps run in order. Attributes end at the opening tag's '>', and that length is taken
     * before the PARAM tags are read. Only then is the closing tag searched, so the chunk text
     * covers the PARAMs and any body.
     */
    private void parseTagWithParameters(char[] open, char[] close, String tag) throws JspPageParserException {
        Mark start = mark();
        advance(open.length);
        Hashtable attrs = parseTagAttributes();
        int attrLength = offset(start);
        Hashtable params = parseTagParameters(tag);
        Mark stop = skipToClose(start, close, tag);
        DocumentChunk chunk;
        // The chunk class is chosen by array identity, which holds because callers pass these
        // static fields; any other array makes an EJB chunk.
        if (open == OPENSERVLET) {
            chunk = getChunkFactory().createServletChunk(attrs, params);
        } else if (open == OPENBEAN) {
            chunk = getChunkFactory().createBeanChunk(attrs, params);
        } else {
            chunk = getChunkFactory().createEjbChunk(attrs, params);
        }
        initChunk(chunk, start, attrLength, stop, close.length, attrs, params);
    }

    /*
     *	Moves past the tag's close; without one, the error names the tag's start.
     */
    private Mark skipToClose(Mark start, char[] close, String tag) throws JspPageParserException {
        // On failure the cursor goes back to the tag's start, so lineno and colno in the message
        // point at the opening tag and not at the end of the page.
        Mark stop = skipUntil(close);
        if (stop == null) {
            reset(start);
            error(lsm.getLocalString("pagecompile.jsp.parser.unterminated",
                "{0},{1}: unterminated {2} tag.",
                new Object[] { new Integer(lineno), new Integer(colno), tag }));
        }
        return stop;
    }

    /*
     *	Reads the <PARAM name=... value=...> tags that follow an opening tag.
     */
    protected Hashtable parseTagParameters(String tag) throws JspPageParserException {
        // Only PARAM tags directly after the opening tag, separated by white space, are read; the
        // first other character ends the list.
        Hashtable params = new Hashtable();
        skipSpaces();
        while (matches(OPENPARAM)) {
            advance(OPENPARAM.length);
            Hashtable attrs = parseTagAttributes();
            if (attrs.get("name") != null) {
                // A PARAM without a name is dropped, a missing value becomes "", and a repeated
                // name keeps the later value.
                params.put(attrs.get("name"), attrs.get("value") == null ? "" : attrs.get("value"));
            }
            skipSpaces();
        }
        return params;
    }

    /*
     *	Reads name=value pairs from the cursor through the tag's '>'.
     */
    protected Hashtable parseTagAttributes() throws JspPageParserException {
        return parseAttributes(CLOSETAG);
    }

    private Hashtable parseAttributes(char[] close) throws JspPageParserException {
        // Names are lowered, so lookups use "runat", "beanname" and "jndiname"; values keep their
        // case, and a repeated name keeps the last value.
        Hashtable attrs = new Hashtable(11);
        while (true) {
            skipSpaces();
            // The close is checked before a name is read, so an empty list such as "<bean>"
            // returns at once.
            if (matches(close)) {
                advance(close.length);
                return attrs;
            }
            // Reaching the end without the close gets its own message here, instead of being
            // reported as a missing value.
            if (peekChar() == -1) {
                error(lsm.getLocalString(
                    "pagecompile.jsp.parser.attr_eof",
                    "{0},{1}: unterminated tag attribute list.",
                    new Object[] { new Integer(lineno), new Integer(colno) }));
            }
            // A name is a bare or quoted token: "Name = 'A b'" gives name "name" and value "A b".
            String name = parseToken(close).toLowerCase();
            skipSpaces();
            if (peekChar() != '=') {
                error(lsm.getLocalString(
                    "pagecompile.jsp.parser.no_value",
                    "{0},{1}: Attribute {2} has no value.",
                    new Object[] { new Integer(lineno), new Integer(colno), name }));
            }
            advance(1);
            skipSpaces();
            // Unquoted values end at white space, '=', '>' or the close, so in value=a b only "a"
            // is the value.
            attrs.put(name, parseToken(close));
        }
    }

    /*
     *	A quoted value, or the characters up to a delimiter or the tag's close.
     */
    private String parseToken(char[] close) throws JspPageParserException {
        stringBuffer.setLength(0);
        // nextChar() first steps past the opening quote. The loop ends only on the same quote
        // character, so 'say "hi"' keeps its double quotes.
        int quote = peekChar();
        if (quote == '"' || quote == '\'') {
            int c;
            while ((c = nextChar()) != quote) {
                if (c == -1) {
                    error(lsm.getLocalString(
                        "pagecompile.jsp.parser.quote",
                        "{0},{1}: Unterminated quoted value.",
                        new Object[] { new Integer(lineno), new Integer(colno) }));
                }
                stringBuffer.append((char)c);
            }
            // Steps past the closing quote.
            advance(1);
        } else {
            while (!isDelimiter() && !matches(close)) {
                stringBuffer.append((char)peekChar());
                advance(1);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * A subclass can return another factory to change which DocumentChunk classes the parser
     * builds.
     */
    protected ChunkFactory getChunkFactory() {
        return chunkFactory;
    }

    /*
     *	Hands a chunk to the processor; null hands on the rest of the page as text.
     */
    protected void addChunk(DocumentChunk chunk) {
        if (chunk == null) {
            // Moving lastChunkStop to the cursor makes a second null call add nothing.
            flushText(lastChunkStop, mark());
            lastChunkStop = mark();
        } else {
            processor.addChunk(chunk);
        }
    }

    protected void initChunk(DocumentChunk chunk, Mark start, Mark stop) {
        initChunk(chunk, start, stop, null);
    }

    protected void initChunk(DocumentChunk chunk, Mark start, Mark stop, Hashtable attrs) {
        initChunk(chunk, start, 0, stop, 0, attrs, null);
    }

    /*
     *	Flushes the page text before the chunk, then inits and adds the chunk, whose text is
     *	what lies between its opening tag (attrLength long) and its closing tag (closeLength
     *	long). Everything up to the cursor counts as handed on.
     */
    protected void initChunk(DocumentChunk chunk, Mark start, int attrLength, Mark stop, int closeLength,
                             Hashtable attrs, Hashtable params)
    {
        // The text between the previous chunk and this tag becomes its own chunk first, keeping
        // chunks in page order.
        flushText(lastChunkStop, start);
        int from = start.cursor + attrLength;
        int to = stop.cursor - closeLength;
        // Math.max(0, ...) keeps the array length non-negative when the opening and closing parts
        // meet.
        char[] text = new char[Math.max(0, to - from)];
        System.arraycopy(stream, from, text, 0, text.length);
        chunk.init(processor, start, stop, attrs, params, text);
        addChunk(chunk);
        // Set after addChunk so the next flush starts just past this tag's close.
        lastChunkStop = mark();
    }

    private void flushText(Mark from, Mark to) {
        // Nothing is added when no text lies between the marks, as with two adjacent tags.
        if (from.cursor < to.cursor) {
            DocumentChunk chunk = getChunkFactory().createCharArrayChunk();
            char[] text = new char[to.cursor - from.cursor];
            System.arraycopy(stream, from.cursor, text, 0, text.length);
            chunk.init(processor, from, to, null, null, text);
            addChunk(chunk);
        }
    }

    protected void error(String msg) throws JspPageParserException {
        throw new JspPageParserException(msg);
    }

    protected Mark mark() {
        // Each call builds a new Mark, so later cursor moves do not alter one already taken.
        return new Mark(cursor, lineno, colno);
    }

    /**
     * Line and column are restored too, so error positions match the restored cursor.
     */
    protected void reset(Mark mark) {
        cursor = mark.cursor;
        lineno = mark.line;
        colno = mark.col;
    }

    protected int position(Mark mark) {
        return mark.cursor;
    }

    /* The cursor less the mark's position. */
    protected int offset(Mark mark) {
        return cursor - mark.cursor;
    }

    /**
     * Stops at the end of the stream, so advancing past it leaves peekChar() at -1. Only '\n'
     * starts a new line at column 1, so "\r\n" counts as one line.
     */
    protected void advance(int n) {
        while (n-- > 0 && cursor < stream.length) {
            if (stream[cursor++] == '\n') {
                lineno++;
                colno = 1;
            } else {
                colno++;
            }
        }
    }

    /* The character under the cursor, -1 at the end. */
    protected int peekChar() {
        return (cursor < stream.length) ? stream[cursor] : -1;
    }

    /* Moves the cursor one on and returns the character now under it. */
    protected int nextChar() {
        // Unlike a reader's read(), this returns the character after the one stepped over.
        advance(1);
        return peekChar();
    }

    protected void skipSpaces() {
        while (peekChar() != -1 && Character.isWhitespace((char)peekChar())) {
            advance(1);
        }
    }

    /*
     *	Moves the cursor just past the next match of s and returns the mark there; null when
     *	there is none.
     */
    protected Mark skipUntil(char[] s) {
        // Scans forward one character at a time. When nothing matches, the cursor is left at the
        // end, so callers restore it, as skipToClose does, before reporting.
        while (peekChar() != -1) {
            if (matches(s)) {
                advance(s.length);
                return mark();
            }
            advance(1);
        }
        return null;
    }

    /* True when s stands at the cursor, whatever its case; consumes nothing. */
    protected boolean matches(char[] s) {
        // A pattern that would run past the end never matches, so a page ending in "<scr" stays
        // plain text.
        if (cursor + s.length > stream.length) {
            return false;
        }
        for (int i = 0; i < s.length; i++) {
            // Only the page character is lowered, so "<SeRvLeT" matches OPENSERVLET.
            if (Character.toLowerCase(stream[cursor + i]) != s[i]) {
                return false;
            }
        }
        return true;
    }

    /* True at the end, at white space, '=' and '>'. */
    protected boolean isDelimiter() {
        int c = peekChar();
        // Since '=' and '>' are delimiters, "a=b>" splits into a name, a value and the tag close
        // without any spaces.
        return c == -1 || Character.isWhitespace((char)c) || c == '=' || c == '>';
    }
}
