package com.sun.server.webserver.pagecompile.sgmlparser;

/**
 * A token from SGMLTagsParserBaseTokenManager. specialToken points at the last special token
 * (white space, comment) before this one; special tokens are linked forward through next.
 */
public
class Token
{
   public int kind;
   public String image;
   public int beginLine, beginColumn, endLine, endColumn;
   public Token next;
   public Token specialToken;
}
