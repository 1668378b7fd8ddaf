/*
 * Extends the JSP page parser so that, besides the tags it already handles, it recognizes
 * `<insert>`, `<repeat>`, `<repeatgroup>` and their closing tags. Each of these becomes a
 * `LiteralChunk` whose Java text comes from a per-tag processor object given this parser.
 * `parse()` first adds an invisible preamble chunk. It then walks the character stream, sending
 * each recognized '<' sequence to its handler. Processors reach shared state through public
 * accessors: indentation strings, repeat counters, the repeat stack and the index and bean
 * managers. After the scan, nonzero repeat counters are reported as errors. The constructor runs
 * the whole parse, so constructing the parser is parsing.
 */
package com.sun.server.http.pagecompile.jsp.tsx;

import com.sun.server.http.pagecompile.PageCompileException;
import com.sun.server.http.pagecompile.jsp.DocumentChunk;
import com.sun.server.http.pagecompile.jsp.JspPageParser;
import com.sun.server.http.pagecompile.jsp.JspPageParserException;
import com.sun.server.http.pagecompile.jsp.LiteralChunk;
import com.sun.server.http.pagecompile.jsp.Mark;
import com.sun.server.util.LocalStringManagerImpl;

import java.io.File;
import java.util.Hashtable;
import java.util.Stack;

/* 
 *	TsxPageParser subclasses com.sun.server.http.pagecompile.jsp.JspPageParser.
 *
 *	One can override any of the methods or variables in JspPageParser to provide
 *	page-specific processing (such as in this parser).
 *
 */

public class TsxPageParser extends JspPageParser {

    /* Resource string handler */
    protected static LocalStringManagerImpl tsxlsm = 
             new LocalStringManagerImpl(TsxPageParser.class);

    /**
     * Tag prefixes tested against the stream by `matches()`. Opening forms stop before '>' so
     * attributes may follow; closing forms include the '>'.
     */
    protected static final char[] OPENINSERT = {'<', 'i', 'n', 's', 'e', 'r', 't'};
    protected static final char[] CLOSEINSERT = {'<', '/', 'i', 'n', 's', 'e', 'r', 't', '>'};
    protected static final char[] OPENREPEAT        = {'<', 'r', 'e', 'p', 'e', 'a', 't'};
    protected static final char[] CLOSEREPEAT       = {'<', '/', 'r', 'e', 'p', 'e', 'a', 't', '>'};
    /**
     * "<repeat" is a prefix of "<repeatgroup", so `parse()` must test this longer opening prefix
     * first.
     */
    protected static final char[] OPENREPEATGROUP   = {'<', 'r', 'e', 'p', 'e', 'a', 't', 'g', 'r', 'o', 'u', 'p'};
    protected static final char[] CLOSEREPEATGROUP  = {'<', '/', 'r', 'e', 'p', 'e', 'a', 't', 'g', 'r', 'o', 'u', 'p', '>'};

  /* for formatting generated code */
  private static final int TAB_WIDTH = 4;
  /**
   * The length of `SPACES` (30) caps the indentation: eight pushes give 32, which is clamped to
   * 30.
   */
  private static final String SPACES = "                              ";
  /**
   * Base indentation of generated code, appended after the nesting indent.
   */
  private static final String JSPSPACES = "        ";


    /** 
     *  <insert> repeat data
     */
    public Stack repeatStack = new Stack();
    /**
     * Public increment and decrement methods adjust these counters; `parse()` checks both against
     * zero after the scan.
     */
    private int rptCount; // count of <repeat>s with no </repeat>s (should be 0)
    private int rptGrpCount; // count of <repeatgroup>s with no </repeatgroup>s
                             // (should be 0)

    /**
     *  This class manages the definition and referencing of index variables that
     *  are defined/incremented by <repeat> and <repeatgroup> tags
     */
    private DefinedIndexManager defMgr = new DefinedIndexManager();

    /**
     *  This class manages the defining of beans that have <insert> repeat data
     */
    private TsxBeanManager beanMgr = new TsxBeanManager(this);

    /**
     * `indent` counts spaces of nesting. `initialIndent` is that many spaces, and `indentString`
     * is `initialIndent` plus the eight-space base.
     */
    private int indent;
    private String initialIndent = "";
    private String indentString = JSPSPACES;

    /**
     * Example: `indent` 0 becomes 4, `initialIndent` is 4 spaces and `indentString` is 12 spaces.
     * The cap keeps `substring` within `SPACES`.
     */
    public void pushIndent() {
      indent += TAB_WIDTH;
      if (indent > SPACES.length()) indent = SPACES.length();
      initialIndent = SPACES.substring(0, indent);
      indentString = initialIndent+JSPSPACES;
    }

    /**
     * At zero or below, the indent is clamped and the strings reset to the base. After the cap at
     * 30, a pop gives 26 rather than 28.
     */
    public void popIndent() {
      indent -= TAB_WIDTH;
      if (indent <= 0) {
        indent = 0;
        initialIndent = "";
        indentString = JSPSPACES;
        return;
      }
      initialIndent = SPACES.substring(0, indent);
      indentString = initialIndent+JSPSPACES;
    }

    /**
     * `getInitIndent` is the nesting indent alone; `getIndent` includes the eight-space base.
     */
    public String getInitIndent() { return initialIndent; }
    public String getIndent() { return indentString; }

    public Stack getRepeatStack() { return repeatStack; }

    public int getRptCount() { return rptCount; }
    public void incrementRptCount() { rptCount++; }
    public void decrementRptCount() { rptCount--; }

    public int getRptGrpCount() { return rptGrpCount; }
    public void incrementRptGrpCount() { rptGrpCount++; }
    public void decrementRptGrpCount() { rptGrpCount--; }

    public DefinedIndexManager getDefIndexMgr() {
       return defMgr;
    }

    public TsxBeanManager getBeanMgr() {
       return beanMgr;
    }


    /**
     * Always throws. `getPosition` decides whether the current line and column are passed as the
     * {0},{1} message arguments.
     */
    public void tsxError(String key, String defVal, boolean getPosition) throws TsxPageParserException {
       if (!getPosition) throw new TsxPageParserException(tsxlsm.getLocalString(key, defVal));
       else throw new TsxPageParserException(
           tsxlsm.getLocalString(key, defVal, new Object[] { new Integer(lineno), new Integer(colno) }));
    }

    /**
     * Always throws, formatting the localized message with the caller's arguments.
     */
    public void tsxError(String key, String defVal, Object[] args) throws TsxPageParserException {
       throw new TsxPageParserException(tsxlsm.getLocalString(key, defVal, args));
    }

    /*
     *	Parses a <BEAN> tag. The type attribute, if present, names the bean's class;
     *	if it is not present it defaults to Object
     */
    protected void parseBean() throws TsxPageParserException, JspPageParserException, PageCompileException
    {
        Mark		startAttr;
        Mark		stopBean;
        Hashtable 	attrs;
        Hashtable 	params;
        TsxBeanProcessor		beanProcessor;
        int			attrLength;
        // `startAttr` marks the '<' of "<BEAN".
        startAttr = mark();
        /* Skip the "<BEAN" */
        advance(OPENBEAN.length);
        /* Parse the tag's attributes and get back the total length */
        attrs = parseTagAttributes();
        // `attrLength` spans from the '<' through the end of the attributes, tag name included.
        attrLength = offset(startAttr);
        /* Parse the tag's parameters */
        params = parseTagParameters("BEAN");
        /* Find the ending tag */
        stopBean = skipUntil(CLOSEBEAN);
        // A missing `</BEAN>` is reported with the base class's error message and position.
        if (stopBean == null) {
            error(lsm.getLocalString(
             "pagecompile.jsp.parser.bean",
             "{0},{1}: unterminated BEAN tag.",
             new Object[] { new Integer(lineno), new Integer(colno) }));
        }
        /* Create the tag processor and ask it to initialize itself */
        beanProcessor = new TsxBeanProcessor(this, attrs);
        /* Check whether the given bean is known at compile-time */
        if (!beanProcessor.beanAvailable()) {
   		    // The error text names the declared type, defaulting to "Object". Whether a `beanname`
   		    // attribute is present picks the serialized-file message or the class-only message.
   		    String className = (String)attrs.get("type");
   		    if (className == null) className = "Object";
            String serName = (String)attrs.get("beanname");
            if (serName != null) {
              tsxError("pagecompile.tsx.parser.bean.cannotloadfromser",
                   "{0},{1}: Could not load bean {2} from serialized file {3} or as class {4} as specified in <BEAN> tag.",
                   new Object[] { new Integer(lineno), new Integer(colno), attrs.get("name"), serName, className });
            } else tsxError("pagecompile.tsx.parser.bean.cannotload",
                   "{0},{1}: Could not load bean {2} as class {3} as specified in <BEAN> tag.",
                   new Object[] { new Integer(lineno), new Integer(colno), attrs.get("name"), className });
        }
        /* Set the limits of the Bean chunk (from the <BEAN> to the </BEAN>) */
        initChunk(
            getChunkFactory().createBeanChunk(attrs, params),
            startAttr,
            attrLength,
            stopBean,
            CLOSEBEAN.length,
            attrs,
            params);
        /* 
         * Create a "ghost" DocumentChunk, invisible to the HTML stream, that just declares
         * the reference type
         */
        attrs = new Hashtable();
        // The ghost chunk carries an `import` attribute with the bean's class name, so generated
        // code can use the type without emitting anything to the HTML.
        attrs.put("import", beanProcessor.getClassName());
        addGhostChunk(getChunkFactory().createVariablesChunk(attrs), attrs, null);
    }


    protected void parseInsert() throws TsxPageParserException, JspPageParserException, PageCompileException
    {
        Mark        startInsert;
        Mark        stopInsert;
        Mark        endInsert;
        Hashtable   attrs;
        int         attrLength;
        TsxInsertProcessor         insertProcessor;

        // The scan looks ahead for `</insert>` first, so an unterminated tag is reported before
        // any attributes are parsed.
        startInsert = mark();

        // first find the </insert>, abort if not found
        stopInsert = skipUntil(CLOSEINSERT);

        if (null == stopInsert) {
          // The cursor is rewound before the error so the reported line and column are those of
          // the `<insert>` tag.
          reset(startInsert);
          tsxError("pagecompile.tsx.parser.insert.unterm", "{0},{1}: Unterminated <insert> tag.", true);
        }

        // Rewinding after the look-ahead lets both the alternate and the normal paths start at the
        // '<'.
        reset(startInsert);

        boolean doingAlternateInsert = isAlternateInsert(startInsert, stopInsert);

        if (doingAlternateInsert) {

          endInsert = mark();

          // Text between the end of the last chunk and this `<insert>` becomes a char-array chunk,
          // but only when that span is nonempty.
          if (position(lastChunkStop) < position(endInsert)) {
            initChunk(getChunkFactory().createCharArrayChunk(),
                      lastChunkStop,
                      endInsert);
          }

          // Skips "<insert" plus one more character, the same offset `isAlternateInsert` starts
          // scanning from.
          advance(OPENINSERT.length+1);
          // Moving `lastChunkStop` past the opening tag keeps that tag out of the text emitted
          // later.
          lastChunkStop = mark();

          // Subtracting the closing-tag length from `stopInsert`'s position gives the limit used
          // by `isAlternateInsert` too.
          int endpos = position(stopInsert)-CLOSEINSERT.length;

          while (cursor < endpos) {

            // Each "$(" in the body starts an inline insert. Other characters are skipped here and
            // are covered by the char-array chunk built after the loop.
            if (peekChar() == '$' && stream[cursor+1] == '(') {
              Mark startAltInsert;
              Mark stopAltInsert;
              Hashtable altattrs;
              TsxInsertProcessor altproc;
              LiteralChunk altliteralchunk;

              startAltInsert = mark();
              // Skips "$(" so attribute parsing starts inside the parentheses;
              // `parseAltInsertAttrs` consumes through the matching ')'.
              advance(2);
              altattrs = parseAltInsertAttrs();
              stopAltInsert = mark();

              altproc = new TsxInsertProcessor(this, altattrs);

              // The chunk's node string is replaced by the processor's Java text, and its span
              // runs from the '$' to just past the ')'.
              altliteralchunk = (LiteralChunk)getChunkFactory().createLiteralChunk(altattrs);
              altliteralchunk.setNodeString(altproc.toJavaString());
              initChunk(altliteralchunk, startAltInsert, stopAltInsert, altattrs);
            } else {
              nextChar();
            }
          }

          // `endInsert` takes `lastChunkStop`, the end of the most recently recorded chunk. The
          // remaining body text up to the current cursor becomes one char-array chunk.
          endInsert = lastChunkStop;
          Mark closestart = mark();
          initChunk(getChunkFactory().createCharArrayChunk(),
                    endInsert,
                    closestart);
          // The closing tag is skipped and `lastChunkStop` moved past it, so it never appears in
          // output text.
          advance(CLOSEINSERT.length);
          lastChunkStop = mark();
          return; // Done

        } else {
          // A normal insert skips only "<insert"; `parseTagAttributes` then reads the attributes
          // and the rest of the tag.
          advance(OPENINSERT.length);
        }

        // parse the attributes
        attrs = parseTagAttributes();
        // The attribute length is measured from the '<' and passed to `initChunk` as the opening
        // tag's length.
        attrLength = offset(startInsert);

        // The body between the tags is skipped; the chunk spans from `<insert` through
        // `</insert>`.
        endInsert = skipUntil(CLOSEINSERT);

        // create a new tag process object
        insertProcessor = new TsxInsertProcessor(this, attrs);

        LiteralChunk         literalChunk;

        // Whatever the body held, the emitted text is the processor's Java string.
        literalChunk = (LiteralChunk)getChunkFactory().createLiteralChunk(attrs);
        literalChunk.setNodeString(insertProcessor.toJavaString());
        initChunk(literalChunk,
                  startInsert,
                  attrLength,
                  endInsert,
                  CLOSEINSERT.length,
                  attrs,
                  null);
    }


    /**
     * Only the opening tag is consumed. The repeated body stays in the stream and is parsed
     * normally by later iterations of `parse()`.
     */
    protected void parseRepeat() throws TsxPageParserException, JspPageParserException, PageCompileException
    {
        Mark        startRepeat;
        Mark        endRepeat;
        Hashtable   attrs;
        TsxRepeatProcessor         repeatProcessor;

        startRepeat = mark();

        advance(OPENREPEAT.length);

        // parse the attributes
        attrs = parseTagAttributes();

        // The chunk covers just the tag, from '<' to the end of its attributes.
        endRepeat = mark();

        // create a new tag process object
        repeatProcessor = new TsxRepeatProcessor(this, attrs);

        LiteralChunk         literalChunk;

        literalChunk = (LiteralChunk)getChunkFactory().createLiteralChunk(attrs);
        literalChunk.setNodeString(repeatProcessor.toJavaString());
        initChunk(literalChunk,
                  startRepeat,
                  endRepeat,
                  attrs);
    }


    protected void parseCloseRepeat() throws TsxPageParserException, JspPageParserException, PageCompileException
    {
        Mark        startRepeat;
        Mark        endRepeat;
        Hashtable   attrs;
        TsxCloseRepeatProcessor         closeRepeatProcessor;

        startRepeat = mark();

        advance(CLOSEREPEAT.length);

        // Closing tags carry no attributes, so `null` goes to both the processor and the chunk
        // factory.
        attrs = null;

        endRepeat = mark();

        // create a new tag process object
        closeRepeatProcessor = new TsxCloseRepeatProcessor(this, attrs);

        LiteralChunk         literalChunk;

        literalChunk = (LiteralChunk)getChunkFactory().createLiteralChunk(attrs);
        literalChunk.setNodeString(closeRepeatProcessor.toJavaString());
        initChunk(literalChunk,
                  startRepeat,
                  endRepeat,
                  attrs);
    }


    protected void parseRepeatGroup() throws TsxPageParserException, JspPageParserException, PageCompileException
    {
        Mark        startRepeatGroup;
        Mark        endRepeatGroup;
        Hashtable   attrs;
        int         attrLength;
        TsxRepeatGroupProcessor         repeatGroupProcessor;

        startRepeatGroup = mark();

        // `attrLength` is the prefix length alone, and the end mark equals the start mark.
        // `initChunk` receives these same values for both the opening and closing lengths.
        attrLength = OPENREPEATGROUP.length;
        advance(attrLength);

        endRepeatGroup = startRepeatGroup;

        // parse the attributes
        attrs = parseTagAttributes();

        // create a new tag process object
        repeatGroupProcessor = new TsxRepeatGroupProcessor(this, attrs);

        LiteralChunk         literalChunk;

        literalChunk = (LiteralChunk)getChunkFactory().createLiteralChunk(attrs);
        literalChunk.setNodeString(repeatGroupProcessor.toJavaString());
        initChunk(literalChunk,
                  startRepeatGroup,
                  attrLength,
                  endRepeatGroup,
                  OPENREPEATGROUP.length,
                  attrs,
                  null);
    }


    protected void parseCloseRepeatGroup() throws TsxPageParserException, JspPageParserException, PageCompileException
    {
        Mark        startCloseRepeatGroup;
        Mark        endCloseRepeatGroup;
        Hashtable   attrs;
        int         attrLength;
        TsxCloseRepeatGroupProcessor         closeRepeatGroupProcessor;

        startCloseRepeatGroup = mark();

        // As in `parseRepeatGroup`, the start mark doubles as the end mark and the tag length
        // serves as both lengths.
        attrLength = CLOSEREPEATGROUP.length;
        advance(attrLength);

        attrs = null;

        endCloseRepeatGroup = startCloseRepeatGroup;

        closeRepeatGroupProcessor = new TsxCloseRepeatGroupProcessor(this, attrs);

        LiteralChunk         literalChunk;

        literalChunk = (LiteralChunk)getChunkFactory().createLiteralChunk(attrs);
        literalChunk.setNodeString(closeRepeatGroupProcessor.toJavaString());
        initChunk(literalChunk,
                  startCloseRepeatGroup,
                  attrLength,
                  endCloseRepeatGroup,
                  CLOSEREPEATGROUP.length,
                  attrs,
                  null);
    }


    /**	
    *	Adds the given chunk to the document with the given attributes.
    *	The chunk is not read or modified in the HTML stream.
    */
    protected void addGhostChunk(DocumentChunk chunk, Hashtable attrs, Hashtable params)
     {
    	// Null marks mean the chunk covers no stream text; it only adds attributes or code to the
    	// document.
    	chunk.init(processor, null, null, attrs, params, null);
    	processor.addChunk(chunk);
    }

    /*
     *	An insert is an alternate insert if its body contains a "$(" sequence.
     */
    protected boolean isAlternateInsert(Mark startInsert, Mark stopInsert) {
      // Example: for "<insert>a$(x)</insert>", scanning starts just after '>' and stops at the
      // closing tag. It finds "$(" and returns true.
      boolean ret = false;
      int cur = position(startInsert) + OPENINSERT.length+1;
      int endpos = position(stopInsert)-CLOSEINSERT.length;
      while (cur < endpos) {

        // The check reads one character past `cur`, so a '$' must be followed by '(' to count.
        if (stream[cur] == '$' && stream[cur+1] == '(') {
          ret = true;
          break;
        }
        cur++;
      }

      return ret;
    }

    protected Hashtable parseAltInsertAttrs() throws TsxPageParserException, JspPageParserException {

        // Name=value pairs are read until an unnested ')' ends the list; end of stream reports an
        // error and returns `null`.
        Hashtable   attrs = new Hashtable(11);

        while (true) {
            skipSpaces();
            if (peekChar() == ')') {
              nextChar();
              break;
            }
            if (peekChar() == -1) {
                error(lsm.getLocalString(
                    "pagecompile.jsp.parser.attr_eof",
                    "{0},{1}: unterminated tag attribute list.",
                    new Object[] { new Integer(lineno), new Integer(colno) }));
                return null;
            }

            parseAltInsertAttrValue(attrs);

            // A '"' left at the cursor after a value is skipped before the next pair.
            if (peekChar() == '"') {
                nextChar();
            }
        }
        return attrs;
    }

    protected void parseAltInsertAttrValue(Hashtable attrs) throws JspPageParserException {

        skipSpaces();

        // Names are lowercased, so attribute lookups are case-insensitive.
        String  name = parseAltInsertToken(false).toLowerCase();

        skipSpaces();
        // A name without '=' is reported, and the next character is still consumed as if it were
        // '='.
        if (peekChar() != '=') {
            error(
                lsm.getLocalString(
                    "pagecompile.jsp.parser.no_value",
                    "{0},{1}: Attribute {2} has no value.",
                    new Object[] { new Integer(lineno), new Integer(colno), name }));
        }
        nextChar();
        skipSpaces();

        String  value = parseAltInsertToken(true);

        skipSpaces();

        attrs.put(name, value);
    }

    protected String parseAltInsertToken(boolean quoted) throws JspPageParserException {

        skipSpaces();
        // The inherited `stringBuffer` is cleared on each call; the returned value is a new
        // `String` built from it.
        stringBuffer.setLength(0);

        int c = peekChar();
        // The unquoted branch is used for names and for values not starting with '"'.
        if (c != '"' || !quoted) {
            // Parentheses are balanced inside a token. In "f(a))", '(' raises the count to 1 and
            // the first ')' lowers it to 0. The second ')' then ends the token and is left for
            // `parseAltInsertAttrs` to close the list.
            int numopenparens = 0;
            while (!isDelimiter()) {
              if (c == '(') numopenparens++;
              if (c == ')' && numopenparens == 0) break;
              if (c == ')') numopenparens--;
              stringBuffer.append((char)c);
              c = nextChar();
            }
        } else {

            // The opening quote is skipped. Characters up to the next '"' are kept, and the
            // closing quote is not consumed here.
            c = nextChar();

            while (c != -1 && c != '"') {

                stringBuffer.append((char)c);
                c = nextChar();
            }
            // End of stream before the closing quote is reported as an unterminated value.
            if (c == -1) {
                error(
                    lsm.getLocalString(
                        "pagecompile.jsp.parser.quote",
                        "{0},{1}: Unterminated quoted value.",
                        new Object[] { new Integer(lineno), new Integer(colno) }));
            }
        }

        return stringBuffer.toString();

    }


    protected void parse()
        throws TsxPageParserException,
               JspPageParserException,
               PageCompileException
    {
      LiteralChunk literalChunk;
      literalChunk = (LiteralChunk)getChunkFactory().createLiteralChunk(null);
      // Preamble code declaring `tsxResultObject` and `tsxSessionHolder` and computing the request
      // URL in its own block. It is added before scanning, so it precedes every chunk from the
      // page.
      literalChunk.setNodeString("Object tsxResultObject = null;\n        HttpSession tsxSessionHolder = null;\n        {\n           String url = HttpUtils.getRequestURL(request).toString();\n        }\n");
      addGhostChunk(literalChunk, null, null);

        int     c;

        // When the current character is '<', the cursor is not advanced, so `matches` tests the
        // tag prefixes starting at that '<'.
        while ((c = (peekChar() == '<' ? '<' : nextChar())) != -1) {
            if (c == '<') {
                if (matches(OPENVAR)) {
                    parseVariables();
                } else if (matches(OPENSCRIPT)) {
                    parseScript();
                } else if (matches(OPENSCRIPTLET)) {
                    parseScriptlet();
                } else if (matches(OPENNCSA)) {
                    parseNCSA();
                } else if (matches(OPENSERVLET)) {
                    parseServlet();
                } else if (matches(OPENBEAN)) {
                    parseBean();
                } else if (matches(OPENEJB)) {
                    parseEjb();
                } else if (matches(OPENINSERT)) {
                    // Open repeat group is tested before open repeat because "<repeat" would also
                    // match "<repeatgroup".
                    parseInsert();
                } else if (matches(OPENREPEATGROUP)) {
                    parseRepeatGroup();
                } else if (matches(CLOSEREPEATGROUP)) {
                    parseCloseRepeatGroup();
                } else if (matches(OPENREPEAT)) {
                    parseRepeat();
                } else if (matches(CLOSEREPEAT)) {
                    parseCloseRepeat();
                } else {
                    // A '<' that starts no known tag is ordinary text; one character is skipped so
                    // the loop moves on.
                    nextChar();
                }
            }
        }

        addChunk(null);

        // A positive count means unclosed openers, and a negative count means extra closers.
        // Example: -2 is reported as 2 `</repeat>` tags.
        if (rptCount > 0) {
           tsxError("pagecompile.tsx.parser.rpt.unmatched",
            "File contains {0} <repeat> tag(s) with no matching </repeat> tag(s).",
            new Object[] { new Integer(rptCount) });

        } else if (rptCount < 0) {
           tsxError("pagecompile.tsx.parser.closerpt.unmatched",
            "File contains {0} </repeat> tag(s) with no matching <repeat> tag(s).",
            new Object[] { new Integer(rptCount*-1) });
        }

        // Repeat groups are checked the same way as repeats, so with both unbalanced, the repeat
        // error is the one thrown.
        if (rptGrpCount > 0) {
           tsxError("pagecompile.tsx.parser.rptgrp.unmatched",
            "File contains {0} <repeatgroup> tag(s) with no matching </repeatgroup> tag(s).",
            new Object[] { new Integer(rptGrpCount) });

        } else if (rptGrpCount < 0) {
           tsxError("pagecompile.tsx.parser.closerptgrp.unmatched",
            "File contains {0} </repeatgroup> tag(s) with no matching <repeatgroup> tag(s).",
            new Object[] { new Integer(rptGrpCount*-1) });
        }

    }

    public TsxPageParser(TsxPageProcessor processor, File file, String resource)
        throws TsxPageParserException,
               JspPageParserException,
               PageCompileException
    {
        // `processor` must be set before `parse()`, because `addGhostChunk` adds chunks to it.
        this.processor = processor;
        this.master = file;

        // The file must be pushed before `parse()` so the stream holds its contents.
        pushFile(file, resource);
        parse();
    }

}
