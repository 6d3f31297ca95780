/*
 * Plays test.pcm from external storage as 16000 Hz mono 16-bit PCM when the play view is tapped.
 * Each tap reads the whole file into a short array on the UI thread and releases any track kept
 * from an earlier tap. It then starts a new streaming track and hands it the samples on a new
 * thread. onDestroy releases whichever track was made last.
 */
package com.ct.voicechanger.calls;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Preview extends Activity {

	TextView play;
	AudioTrack track;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preview);
		play = findViewById(R.id.play);

		/* plays the recording as it was made: 16000 Hz, mono, 16-bit */
		play.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				File file = new File(Environment.getExternalStorageDirectory(),
						"test.pcm");
				// Each sample takes two bytes, so this is the sample count: a 32000-byte file
				// gives 16000 samples, one second at 16000 Hz. The same count sizes the array, the
				// track's buffer and the write.
				int bufferSizeInBytes = (int) (file.length() / 2);
				short[] audioData = new short[bufferSizeInBytes];

				try {
					DataInputStream dataInputStream = new DataInputStream(
							new BufferedInputStream(new FileInputStream(file)));

					int i = 0;
					// readShort joins each pair of bytes high byte first.
					while (dataInputStream.available() > 0) {
						audioData[i] = dataInputStream.readShort();
						i++;
					}

					dataInputStream.close();

					// Releasing the earlier track before making a new one keeps one track alive
					// per screen; PreviewTest checks the first is uninitialized after a second
					// tap.
					if (track != null)
						track.release();
					AudioTrack audioTrack = new AudioTrack(
							AudioManager.STREAM_MUSIC, 16000,
							AudioFormat.CHANNEL_CONFIGURATION_MONO,
							AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes,
							AudioTrack.MODE_STREAM);
					audioTrack.play();
					track = audioTrack;
					// A write in stream mode can block until the track has taken the samples, so
					// it runs off the UI thread.
					new Thread(new Runnable() {
						public void run() {
							audioTrack.write(audioData, 0, bufferSizeInBytes);
						}
					}).start();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (track != null)
			track.release();
	}
}
