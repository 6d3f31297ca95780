/*
 * Plays back the recording in test.pcm at a chosen sample rate to produce voice effects. Each of
 * eight buttons sets sampleFreq, calls a playback method and then opens a dialog. The dialog's
 * repeat button replays at the same rate, and its close button dismisses it and, for most voices,
 * shows an ad. The playback methods read the whole file as big-endian 16-bit samples and release
 * the previous AudioTrack kept in track. They then stream the samples to a new AudioTrack from a
 * background thread, so only one track is held at a time. MainActivity records at 16000 Hz, so
 * higher rates sound faster and higher, and lower rates slower and deeper.
 */
package com.ct.voicechanger.calls;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint("NewApi")
public class Next extends Activity {

	int randamdecress = 5;
	int randamincress = 0;
	String sPackName;
	Integer[] sampleFreq1 = { 8000, 9000, 11025, 12125, 14000, 16000, 20000,
			22050, 38050, 44100 };

	/**
	 * Playback rate in Hz, shared by all buttons and read by the changevoice methods; each repeat
	 * button uses whatever value the field holds when tapped.
	 */
	int sampleFreq;
	TextView moreappsTextView, b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, s1,
			stopextra;
	Boolean recording;
	String root;
	File myDir;
	/**
	 * The track last created; it is released before a new one is made and in onDestroy.
	 */
	AudioTrack track;
	AdClass ads = new AdClass();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The interstitial shows itself once loaded; StartAppAds must run here because several
		// close handlers call StartAppFullPage, which uses the object it creates.
		ads.AdMobInterstitial1(Next.this);
		ads.StartAppAds(Next.this);
		setContentView(R.layout.next);
		b1 = findViewById(R.id.play1);
		b2 = findViewById(R.id.play2);

		b3 = findViewById(R.id.play3);
		b4 = findViewById(R.id.play4);
		b5 = findViewById(R.id.play5);
		b6 = findViewById(R.id.play6);
		b7 = findViewById(R.id.play7);
		b8 = findViewById(R.id.play8);

		/* for Voice 1 start */

		b1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// 28000 / 16000 = 1.75, so the recording plays in about 57% of its recorded time
				// and at a higher pitch.
				sampleFreq = 28000;
				changevoice();

				final Dialog dialog1 = new Dialog(Next.this);
				dialog1.setContentView(R.layout.dialog);
				dialog1.setTitle("Small Girl Voice");

				TextView repeate = dialog1.findViewById(R.id.repeate);
				TextView close = dialog1.findViewById(R.id.close);

				repeate.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Replays using the sampleFreq field as it stands, which is 28000 unless
						// another voice has changed it.
						changevoice();

					}
				});

				close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog1.dismiss();

						// Dismisses first, then shows a full-screen StartApp ad using the object
						// created in onCreate.
						ads.StartAppFullPage(Next.this);

					}
				});

				dialog1.show();

			}
		});
		/* for Voice 1 end */

		/* for Voice 2 start */
		b2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// 21000 / 16000 = 1.3125 times the recorded rate, so the voice sounds faster and
				// higher than the original.
				sampleFreq = 21000;
				changevoice();

				final Dialog dialog1 = new Dialog(Next.this);

				dialog1.setContentView(R.layout.dialog);
				dialog1.setTitle("Teenage Girl Voice");
				TextView repeate = dialog1.findViewById(R.id.repeate);
				TextView close = dialog1.findViewById(R.id.close);
				repeate.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						changevoice();

					}
				});

				close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog1.dismiss();
						ads.StartAppFullPage(Next.this);
					}
				});

				dialog1.show();
			}
		});
		/* for Voice 2 end */

		/* for Voice 3 start */
		b3.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// 18000 / 16000 = 1.125 times the recorded rate, a milder rise than the first two
				// voices.
				sampleFreq = 18000;
				changevoice();

				final Dialog dialog1 = new Dialog(Next.this);

				dialog1.setContentView(R.layout.dialog);
				dialog1.setTitle("Mature Women");
				TextView repeate = dialog1.findViewById(R.id.repeate);
				TextView close = dialog1.findViewById(R.id.close);
				repeate.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						changevoice();

					}
				});

				close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog1.dismiss();

						// This voice ends with a RevMob full-screen ad instead of a StartApp one.
						ads.RevMobFullPageAd(Next.this);
					}
				});

				dialog1.show();
			}
		});

		/* for Voice 3 end */

		/* for Voice 4 start */
		b4.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// 11025 / 16000 is about 0.69 of the recorded rate, so playback is slower and
				// deeper; this voice plays through changevoice2.
				sampleFreq = 11025;
				changevoice2();

				final Dialog dialog1 = new Dialog(Next.this);

				dialog1.setContentView(R.layout.dialog);
				dialog1.setTitle("Robotic Voice");
				TextView repeate = dialog1.findViewById(R.id.repeate);
				TextView close = dialog1.findViewById(R.id.close);
				repeate.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						changevoice2();

					}
				});

				close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Closing this voice shows no ad.
						dialog1.dismiss();
					}
				});

				dialog1.show();
			}
		});

		/* for Voice 4 end */

		/* for Voice 5 start */

		b5.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// 16200 / 16000 = 1.0125, barely faster than the recording itself.
				sampleFreq = 16200;
				changevoice();

				final Dialog dialog1 = new Dialog(Next.this);
				dialog1.setContentView(R.layout.dialog);
				dialog1.setTitle("Slow and Soft");
				TextView repeate = dialog1.findViewById(R.id.repeate);
				TextView close = dialog1.findViewById(R.id.close);
				repeate.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						changevoice();

					}
				});

				close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog1.dismiss();
						ads.StartAppFullPage(Next.this);
					}
				});

				dialog1.show();
			}
		});
		/* for Voice 5 end */

		/* for Voice 6 start */

		b6.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// 42000 / 16000 = 2.625, so one second of recording plays in about 0.38 seconds.
				sampleFreq = 42000;
				changevoice();

				final Dialog dialog1 = new Dialog(Next.this);
				dialog1.setContentView(R.layout.dialog);
				dialog1.setTitle("Express Fast  Voice");
				TextView repeate = dialog1.findViewById(R.id.repeate);
				TextView close = dialog1.findViewById(R.id.close);
				repeate.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						changevoice();

					}
				});

				close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog1.dismiss();
						// Loads an AdMob interstitial, which appears once its load finishes.
						ads.AdMobInterstitial(Next.this);
					}
				});

				dialog1.show();
			}
		});
		/* for Voice 6 end */

		/* for Voice 7 start */
		b7.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Half the recorded rate: playback takes twice as long and sounds an octave lower.
				sampleFreq = 8000;
				changevoice();
				final Dialog dialog1 = new Dialog(Next.this);
				dialog1.setContentView(R.layout.dialog);
				dialog1.setTitle("Funny Voice Changer");
				TextView repeate = dialog1.findViewById(R.id.repeate);
				TextView close = dialog1.findViewById(R.id.close);
				repeate.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						changevoice();

					}
				});

				close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog1.dismiss();
						ads.StartAppFullPage(Next.this);
					}
				});

				dialog1.show();
			}
		});

		/* for Voice 7 end */

		/* for Voice 8 start */
		b8.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// 17850 / 16000 is about 1.116 of the recorded rate.
				sampleFreq = 17850;
				changevoice();
				final Dialog dialog1 = new Dialog(Next.this);
				dialog1.setContentView(R.layout.dialog);
				dialog1.setTitle("Old Female");
				TextView repeate = dialog1.findViewById(R.id.repeate);
				TextView close = dialog1.findViewById(R.id.close);
				repeate.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						changevoice();

					}
				});

				close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Closing this voice shows no ad.
						dialog1.dismiss();
					}
				});

				dialog1.show();
			}
		});
		/* for Voice 8 end */

	}

	/**
	 * Loads the whole recording into memory and streams it as mono 16-bit PCM at sampleFreq; the
	 * gap between sampleFreq and the 16000 Hz recording rate creates the effect.
	 */
	public void changevoice() {

		File file = new File(Environment.getExternalStorageDirectory(),
				"test.pcm");

		// 16 bits over 8 bits per byte gives 2 bytes per sample.
		int shortSizeInBytes = Short.SIZE / Byte.SIZE;

		// Despite its name, this is a sample count: a 32000-byte file gives 16000 samples, one
		// second at the recording rate, and an odd trailing byte is dropped by the division.
		int bufferSizeInBytes = (int) (file.length() / shortSizeInBytes);
		short[] audioData = new short[bufferSizeInBytes];

		try {
			InputStream inputStream = new FileInputStream(file);
			BufferedInputStream bufferedInputStream = new BufferedInputStream(
					inputStream);
			DataInputStream dataInputStream = new DataInputStream(
					bufferedInputStream);

			int i = 0;
			// Fills audioData in file order; readShort joins two bytes high byte first, matching
			// writeShort in MainActivity.
			while (dataInputStream.available() > 0) {
				audioData[i] = dataInputStream.readShort();
				i++;
			}

			dataInputStream.close();

			// Releases the previous track, so repeated taps do not leave several tracks holding
			// audio resources.
			if (track != null)
				track.release();
			AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
					sampleFreq, AudioFormat.CHANNEL_CONFIGURATION_MONO,
					AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes,
					AudioTrack.MODE_STREAM);
			// In stream mode, play() starts first and sound begins as the write below delivers
			// data.
			audioTrack.play();
			track = audioTrack;
			// A stream-mode write blocks until all samples are queued, so it runs on its own
			// thread to keep the UI responsive.
			new Thread(new Runnable() {
				public void run() {
					audioTrack.write(audioData, 0, bufferSizeInBytes);
				}
			}).start();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as changevoice, except the track is stereo: each frame takes two consecutive recorded
	 * samples as left and right, so 16000 samples at 16000 Hz last half a second.
	 */
	public void changevoice1() {

		File file = new File(Environment.getExternalStorageDirectory(),
				"test.pcm");

		int shortSizeInBytes = Short.SIZE / Byte.SIZE;

		int bufferSizeInBytes = (int) (file.length() / shortSizeInBytes);
		short[] audioData = new short[bufferSizeInBytes];

		try {
			InputStream inputStream = new FileInputStream(file);
			BufferedInputStream bufferedInputStream = new BufferedInputStream(
					inputStream);
			DataInputStream dataInputStream = new DataInputStream(
					bufferedInputStream);

			int i = 0;
			while (dataInputStream.available() > 0) {
				audioData[i] = dataInputStream.readShort();
				i++;
			}

			dataInputStream.close();

			if (track != null)
				track.release();
			AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
					sampleFreq, AudioFormat.CHANNEL_CONFIGURATION_STEREO,
					AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes,
					AudioTrack.MODE_STREAM);
			audioTrack.play();
			track = audioTrack;
			new Thread(new Runnable() {
				public void run() {
					audioTrack.write(audioData, 0, bufferSizeInBytes);
				}
			}).start();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void changevoice2() {

		File file = new File(Environment.getExternalStorageDirectory(),
				"test.pcm");
		// Same sample count as in changevoice, with 2 written out as the bytes per sample: a
		// 32000-byte file gives 16000 samples.
		int bufferSizeInBytes = (int) (file.length() / 2);
		short[] audioData = new short[bufferSizeInBytes];

		try {
			DataInputStream dataInputStream = new DataInputStream(
					new BufferedInputStream(new FileInputStream(file)));

			int i = 0;
			while (dataInputStream.available() > 0) {
				audioData[i] = dataInputStream.readShort();
				i++;
			}

			dataInputStream.close();

			if (track != null)
				track.release();
			AudioTrack audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
					sampleFreq, AudioFormat.CHANNEL_CONFIGURATION_MONO,
					AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes,
					AudioTrack.MODE_STREAM);
			audioTrack.play();
			audioTrack.getNotificationMarkerPosition();
			track = audioTrack;
			new Thread(new Runnable() {
				public void run() {
					audioTrack.write(audioData, 0, bufferSizeInBytes);
				}
			}).start();

		}

		catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// After the default back handling finishes this screen, MainActivity is started with flag
		// 0, so its onCreate loads the AdMob interstitial; CLEAR_TOP removes the activities above
		// an existing MainActivity in the task.
		super.onBackPressed();
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		Bundle b = new Bundle();
		b.putInt("flag", 0);
		i.putExtras(b);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the last track's audio resources when the screen is destroyed.
		if (track != null)
			track.release();
	}

}
