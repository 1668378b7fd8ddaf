package com.sun.server.http.pagecompile.filecache;

import java.io.IOException;
import java.io.Writer;

/* The text of a file as read by the FileCache. */
public class
CharFileData {

	private char[] mChars;
	private long mLastModified;
	long mFileLength;          /* the file's length in bytes when read */

	CharFileData(char[] chars, long lastModified, long fileLength) {
		mChars = chars;
		mLastModified = lastModified;
		mFileLength = fileLength;
	}

	public void
	writeTo(Writer out) throws IOException {
		out.write(mChars, 0, mChars.length);
	}

	public long
	lastModified() {
		return mLastModified;
	}

	public int
	length() {
		return mChars.length;
	}
}
