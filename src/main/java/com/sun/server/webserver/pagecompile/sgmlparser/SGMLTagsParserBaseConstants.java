package com.sun.server.webserver.pagecompile.sgmlparser;

/**
 * Implemented by SGMLTagsParserBaseTokenManager. The token manager reads none of its members, so
 * it declares none.
 */
public
interface SGMLTagsParserBaseConstants
{
}
