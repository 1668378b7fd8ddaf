package com.sun.server.http.pagecompile;

/* When a loaded page was compiled and last checked for changes. */
class
VersionInfo {

	long time;          /* the page file's modification time when compiled */
	int version;        /* the servlet's page check version when last checked */
	long lastChecked;   /* when the page file was last checked */

	VersionInfo(long time, int version) {
		this.time = time;
		this.version = version;
	}
}
