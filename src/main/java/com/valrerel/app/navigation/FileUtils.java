/*
 * Static helpers that parse JSON into objects with Gson, write bytes to files, and inspect paths.
 * Failures are absorbed rather than thrown: the readers return null, and the writers print the
 * stack trace and return, so callers detect failure from a null result or by checking the file
 * afterwards. closeQuietly runs in the finally blocks so streams are closed on every path.
 */
package com.valrerel.app.navigation;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class FileUtils {
	
	public static <T> T readJsonFile(String path, Class<T> klass) {
		T object = null;
		com.google.gson.stream.JsonReader reader = null;
		try {
			reader = new com.google.gson.stream.JsonReader(new FileReader(path));
		}
		catch (FileNotFoundException e) {
			// No reader was opened, so there is nothing to close before returning null.
			return object;
		}
		com.google.gson.Gson jo = new com.google.gson.Gson();
		try {
			object = jo.fromJson(reader, klass);
		}
		catch (com.google.gson.JsonIOException e) {
			e.printStackTrace();
		}
		catch (com.google.gson.JsonSyntaxException e) {
			e.printStackTrace();
		}
		finally {
			closeQuietly(reader);
		}
		return object;
	}

	/**
	 * Null bytes return null. Otherwise the bytes are decoded as UTF-8 and parsed, and malformed
	 * JSON also returns null.
	 */
	public static <T> T readJsonBytes(byte[] bytes, Class<T> klass) {
		T object = null;
		String json = null;
		if (bytes != null) {
			try {
				json = new String(bytes, "UTF-8");
			}
			catch (UnsupportedEncodingException e2) {
				e2.printStackTrace();
				return object;
			}
			com.google.gson.Gson jo = new com.google.gson.Gson();
			try {
				object = jo.fromJson(json, klass);
			}
			catch (com.google.gson.JsonSyntaxException e) {
				e.printStackTrace();
			}
		}
		return object;
	}
	
	/**
	 * Returns the text after the last separator, for example "a/b/c.png" gives "c.png". A path
	 * with no separator comes back whole, because lastIndexOf gives -1 and substring starts at 0.
	 */
	public static String getFileName(String filePath) {
		if (StringUtils.isEmpty(filePath)) {
			return "";
		}
		
		return filePath.substring(filePath.lastIndexOf(File.separator) + 1);
	}

	/**
	 * Null bytes make this a no-op, and an existing file is overwritten. A missing parent
	 * directory makes FileOutputStream throw FileNotFoundException, which is printed and not
	 * rethrown.
	 */
	public static void writeFile(byte[] bytes, String filePath) {
		if (bytes != null) {
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(filePath);
				out.write(bytes);
				out.flush();
				out.close();
			}
			catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
			finally {
				closeQuietly(out);
			}
		}
	}

	/**
	 * Returns the text after the last dot, for example "img.png" gives "png". A path with no dot
	 * comes back whole.
	 */
	public static String getExtension(String filePath) {
		if (StringUtils.isEmpty(filePath)) {
			return "";
		}
		
		return filePath.substring(filePath.lastIndexOf('.') + 1);
	}
	
	// writes to a ".temp" file first and renames it over the target once it exists
	public static void writeFileAtomically(byte[] bytes, String filePath) {
		String tempFilePath = filePath + ".temp";
		FileOutputStream out = null;
		// Set only after the close succeeds, so any failure before that point leaves it false.
		boolean written = false;
		try {
			out = new FileOutputStream(tempFilePath);
			out.write(bytes);
			out.flush();
			out.close();
			written = true;
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			closeQuietly(out);
		}
		// If the write threw at any point, the rename is skipped and the
		// target stays as it was.
		if (written && isExistingFile(tempFilePath)) {
			File f = new File(tempFilePath);
			f.renameTo(new File(filePath));
		}
	}
	
	/**
	 * fileName is appended directly to the external storage root, so it needs its own leading
	 * separator, as in "/dir/x.png". A null fileName throws.
	 */
	public static boolean existsOnExternalStorage(String fileName) {
		if (!fileName.equals("")) {
			File path = Environment.getExternalStorageDirectory();
			File file = new File(path.toString() + fileName);
			return file.exists();
		}
		else {
			return false;
		}
	}

	/**
	 * Returns true when anything already exists at the path, file or directory, or when mkdirs
	 * creates the missing directories.
	 */
	public static boolean createDirectory(String path) {
		boolean direxist = true;
		File file = new File(path);
		if (!file.exists()) {
			if (!path.endsWith(File.separator)) {
				path += File.separator;
			}
			direxist = file.mkdirs();
		}
		return direxist;
	}
	
	/**
	 * Examples: "dir/a.tar.gz" gives "gz"; "dir.v2/file" gives "" because the last separator
	 * follows the dot; a path with no dot also gives "".
	 */
	public static String getExtensionFromPath(String filePath) {
		// a blank path is handed back unchanged
		if (StringUtils.isBlank(filePath)) {
			return filePath;
		}
		int extPos = filePath.lastIndexOf(".");
		int sepPos = filePath.lastIndexOf(File.separator);
		if (extPos == -1) {
			return "";
		}
		if (sepPos >= extPos) {
			return "";
		}
		return filePath.substring(extPos + 1);
	}

	/**
	 * Returns true only for an existing regular file; directories, missing paths and blank input
	 * give false.
	 */
	public static boolean isExistingFile(String filePath) {
		if (StringUtils.isBlank(filePath)) {
			return false;
		}
		
		File file = new File(filePath);
		
		return (file.exists() && file.isFile());
	}

	/**
	 * Skips null, and prints any close failure instead of throwing, so it can run in a finally
	 * block even after the stream was already closed.
	 */
	private static void closeQuietly(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
