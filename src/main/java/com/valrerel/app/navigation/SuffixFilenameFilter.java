/*
 * Accepts directory entries whose name ends with the given suffix, case-sensitively, for File.list
 * or File.listFiles; the directory argument is ignored.
 */
package com.valrerel.app.navigation;

import java.io.File;
import java.io.FilenameFilter;

final class SuffixFilenameFilter implements FilenameFilter {
	final String suffix;

	SuffixFilenameFilter(String suffix) {
		this.suffix = suffix;
	}

	@Override
	public boolean accept(File dir, String filename) {
		return filename.endsWith(suffix);
	}
}
