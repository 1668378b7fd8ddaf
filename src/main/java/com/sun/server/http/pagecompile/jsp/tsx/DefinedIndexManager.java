package com.sun.server.http.pagecompile.jsp.tsx;

import java.util.Hashtable;

/*
 *	Tracks the index variables of the open <repeat> and <repeatgroup> tags, so an
 *	index is not defined twice in nested loops, and names the indexes that the
 *	tags leave out.
 */

public class DefinedIndexManager {

    private Hashtable defined = new Hashtable();
    private int generated;

    public DefinedIndexManager() {
    }

    /**
     * A name no tag of the page uses, for a tag with no index attribute.
     */
    public String newIndexName() {
        return "tsxIndex" + (generated++);
    }

    /**
     * Defines the index while its loop is open; false when an enclosing loop already defines it.
     */
    public boolean defineIndex(String name) {
        if (defined.containsKey(name)) return false;
        defined.put(name, name);
        return true;
    }

    public void undefineIndex(String name) {
        defined.remove(name);
    }
}
