package com.sun.server.webserver.pagecompile.sgmlparser;

/**
 * Thrown by SGMLTagsParserBaseTokenManager.getNextToken when no token matches; the details have
 * been printed by then.
 */
public
class ParseError extends Exception
{
   public ParseError() {
   }
}
