/*
 * Runs strings through SGMLTagsParserBaseTokenManager and compares a compact dump of every token
 * with expected text. The dump fixes each token's kind, image and line and column range, and the
 * special tokens before it. tokens() reads until the kind 0 token that ends input. A lexical error
 * both prints to System.err and throws ParseError, which the last test captures.
 */
package com.sun.server.webserver.pagecompile.sgmlparser;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import org.junit.Test;

public class SGMLTagsParserBaseTokenManagerTest
{
   // "kind image line:column-line:column|" for every token through kind 0, its special tokens in {}
   private static String tokens(String text) throws ParseError {
      SGMLTagsParserBaseTokenManager tm = new SGMLTagsParserBaseTokenManager(new ReaderCharStream(new StringReader(text)));
      StringBuffer sb = new StringBuffer();
      Token t;
      do {
         t = tm.getNextToken();
         Token s = t.specialToken;
         // specialToken leads to the last special token, so this walks back to the first one, then
         // prints forward along next in input order.
         while (s != null && s.specialToken != null)
            s = s.specialToken;
         for (; s != null; s = s.next)
            sb.append("{" + s.kind + " " + s.image + " " + s.beginLine + ":" + s.beginColumn + "}");
         sb.append(t.kind + " " + t.image + " " + t.beginLine + ":" + t.beginColumn + "-" + t.endLine + ":" + t.endColumn + "|");
      } while (t.kind != 0);
      return sb.toString();
   }

   @Test
   public void tokenizesTagsTextAndDeclaration() throws ParseError {
      // The white space and the "--" comment inside the tag arrive only as special tokens before
      // '>', never as regular tokens.
      assertEquals("5 Hello  1:1-1:6|2 < 1:7-1:7|8 a 1:8-1:8|{11   1:9}19 href 1:10-1:13|13 = 1:14-1:14|"
         + "23 \"x.html\" 1:15-1:22|{11   1:23}19 id 1:24-1:25|13 = 1:26-1:26|23 3 1:27-1:27|"
         + "{11   1:28}{10 -- 1:29}{24  note  1:31}{26 -- 1:37}{11   1:39}12 > 1:40-1:40|"
         + "5 link 1:41-1:44|3 </ 1:45-1:46|8 a 1:47-1:47|12 > 1:48-1:48|1 <! 1:49-1:50|"
         + "7 DOCTYPE html> 1:51-1:63|0  1:64-1:64|",
         tokens("Hello <a href=\"x.html\" id=3 -- note -- >link</a><!DOCTYPE html>"));
   }

   @Test
   public void countsLinesAndColumnsAcrossNewlinesAndBackup() throws ParseError {
      // after "<" the token manager reads "z" on line 4 and backs up over it to the "\n" on line 3
      assertEquals("2 < 1:1-1:1|8 a 1:2-1:2|{11 \n 1:3}{11   2:1}19 b 2:2-2:2|13 = 2:3-2:3|23 \"1\" 2:4-2:6|"
         + "12 > 2:7-2:7|4 x\n 2:8-2:9|5 y 3:1-3:1|2 < 3:2-3:2|9 \n 3:3-3:3|5 z 4:1-4:1|0  4:2-4:2|",
         tokens("<a\n b=\"1\">x\ny<\nz"));
      // A 300-character text line plus its newline ends at column 301, so columns keep counting
      // past that length on one line.
      String line = "x".repeat(300);
      assertEquals("4 " + line + "\n 1:1-1:301|2 < 2:1-2:1|0  2:2-2:2|", tokens(line + "\n<"));
   }

   @Test
   public void tokenizesTheLastCharacterCodesInTextValuesAndDeclarations() throws ParseError {
      // '|', '}' and '~' are among the highest printable ASCII codes; here they are checked in
      // text, then in an unquoted value and in a declaration.
      assertEquals("5 a|b}c~ 1:1-1:6|0  1:7-1:7|", tokens("a|b}c~"));
      assertEquals("2 < 1:1-1:1|8 a 1:2-1:2|{11   1:3}19 href 1:4-1:7|13 = 1:8-1:8|23 ~u 1:9-1:10|12 > 1:11-1:11|0  1:12-1:12|",
         tokens("<a href=~u>"));
      assertEquals("1 <! 1:1-1:2|7 ~> 1:3-1:4|0  1:5-1:5|", tokens("<!~>"));
   }

   @Test
   public void unmatchedInputPrintsLexicalErrorAndThrows() {
      // The error is printed before ParseError is thrown, so System.err is swapped for a buffer
      // and restored in finally.
      PrintStream err = System.err;
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      System.setErr(new PrintStream(buf, true));
      try {
         // An attribute cannot start with '1', which is reported at column 4.
         tokens("<a 1>");
         fail();
      } catch (ParseError e) {
         assertTrue(buf.toString(), buf.toString().startsWith("Lexical error at line 1, column 4.  Encountered: \"1\" (49)"));
      } finally {
         System.setErr(err);
      }
   }
}
