/*
 * Sorts a file extension into photo, audio, video or other by looking it up in three fixed lists.
 */
package com.valrerel.app.navigation;

import java.util.Arrays;
import java.util.List;

public class MimeUtils {
	private static final List<String> photo = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
	private static final List<String> audio = Arrays.asList("amr", "mp3", "wav", "aac", "ogg");
	private static final List<String> video = Arrays.asList("mp4", "3gp", "avi", "mkv");

	/**
	 * The category of a file extension: "photo", "audio", "video", or "other".
	 */
	public static String getCategory(String extension) {
		// Lower-casing first lets "JPG" match "jpg", and null becomes "", which gives "other". A
		// leading dot is not stripped, so ".png" also gives "other".
		String ext = extension == null ? "" : extension.toLowerCase();
		if (photo.contains(ext))
			return "photo";
		if (audio.contains(ext))
			return "audio";
		if (video.contains(ext))
			return "video";
		return "other";
	}
}
