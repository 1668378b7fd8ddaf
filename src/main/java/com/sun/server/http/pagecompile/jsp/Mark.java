package com.sun.server.http.pagecompile.jsp;

/*
 *	A position in the page being parsed: the cursor with its line and column.
 */

public class Mark {

    int cursor;
    int line;
    int col;

    Mark(int cursor, int line, int col) {
        this.cursor = cursor;
        this.line = line;
        this.col = col;
    }
}
