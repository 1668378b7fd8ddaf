package com.sun.server.webserver.pagecompile.sgmlparser;

import java.io.IOException;

/**
 * The characters that SGMLTagsParserBaseTokenManager reads. Lines and columns count from 1.
 */
public
interface CharStream
{
   /**
    * Starts a new token and returns its first character. Throws IOException at end of input.
    */
   char BeginToken() throws IOException;

   /**
    * Returns the next character. Throws IOException at end of input, leaving the position on the
    * last character read.
    */
   char readChar() throws IOException;

   /**
    * Steps back over the last amount characters read; they are read again.
    */
   void backup(int amount);

   /**
    * The text from the token's first character through the last character read.
    */
   String GetImage();

   int getBeginLine();

   int getBeginColumn();

   int getEndLine();

   int getEndColumn();
}
