package com.sun.server.http.pagecompile.filecache;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

/**
*** Keeps the text of files (read with the platform's default charset) by
*** absolute path. A file is read again when its modification time or length
*** changes. Files longer than maxFileChars are read every time and not kept;
*** when the kept text would pass maxCacheChars the cache is emptied first.
*************************************************************************/
public class
FileCache {

	private Hashtable mFiles = new Hashtable();
	private int mMaxCacheChars;
	private int mMaxFileChars;
	private int mCacheChars;       /* chars held now */

	public
	FileCache(int maxCacheChars, int maxFileChars) {
		mMaxCacheChars = maxCacheChars;
		mMaxFileChars = maxFileChars;
	}

	public synchronized CharFileData
	getFile(File f) throws IOException {
		String key = f.getAbsolutePath();
		long lastModified = f.lastModified();
		long fileLength = f.length();
		CharFileData data = (CharFileData)mFiles.get(key);
		if (data != null) {
			if (data.lastModified() == lastModified && data.mFileLength == fileLength) {
				return data;
			}
			mFiles.remove(key);
			mCacheChars -= data.length();
		}
		data = new CharFileData(readChars(f), lastModified, fileLength);
		if (data.length() <= mMaxFileChars) {
			if (mCacheChars + data.length() > mMaxCacheChars) {
				mFiles.clear();
				mCacheChars = 0;
			}
			mFiles.put(key, data);
			mCacheChars += data.length();
		}
		return data;
	}

	private static char[]
	readChars(File f) throws IOException {
		Reader in = new InputStreamReader(new FileInputStream(f));
		try {
			CharArrayWriter chars = new CharArrayWriter();
			char[] buf = new char[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				chars.write(buf, 0, n);
			}
			return chars.toCharArray();
		} finally {
			in.close();
		}
	}
}
