package com.valrerel.app.navigation;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records one voice message at a time as an .amr file.
 */
public class VoiceRecorder {
	private MediaRecorder recorder;

	public void start(String dir, String fileName) {
		try {
			new File(dir).mkdirs();
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(new File(dir, fileName).getAbsolutePath());
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			AppLog.error(e);
			if (recorder != null) {
				recorder.release();
			}
			recorder = null;
		}
	}

	public void stop() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (Exception e) {
				AppLog.error(e);
			}
			recorder.release();
			recorder = null;
		}
	}

	/**
	 * The loudness since the last call, from 0 to about 32767; 0 when not recording.
	 */
	public double getAmplitude() {
		return recorder != null ? recorder.getMaxAmplitude() : 0;
	}
}
