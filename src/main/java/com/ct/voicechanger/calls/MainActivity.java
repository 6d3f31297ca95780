/*
 * Records microphone audio to a raw PCM file and hands off to the Next screen, which plays it back
 * with voice effects; ads appear along the way. Record starts a background thread that writes
 * 16-bit mono samples at 16000 Hz to test.pcm on external storage for as long as the volatile
 * recording flag stays true. Save clears that flag, which ends the loop and closes the file, and
 * then opens Next. The launching intent's int extra flag chooses which ad appears on creation, and
 * val tells Save whether Record has been pressed yet.
 */
package com.ct.voicechanger.calls;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MainActivity extends Activity {

	LinearLayout layout, strip1;
	TextView previewTextView, rateTextView, shareTextView, moreappsTextView,
			record, stop, changevoice, play, record1;
	ImageView img;
	AnimationDrawable startAnimation;
	Integer[] freqset = { 8000, 9000, 11025, 12125, 14000, 16000, 20000, 22050,
			38050, 44100 };
	Spinner spFrequency;
	private ArrayAdapter<Integer> adapter;
	/**
	 * Volatile so the writer thread sees the false that Save writes on the UI thread and leaves
	 * its loop.
	 */
	volatile Boolean recording;
	AdClass ads = new AdClass();
	/**
	 * val stays 0 until Record is pressed and is then 1; flag holds the intent extra read in
	 * onCreate.
	 */
	int val, flag;
	private MediaRecorder myAudioRecorder;
	private String outputFile = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ads.StartAppAds(MainActivity.this);
		setContentView(R.layout.activity_main);
		stop = findViewById(R.id.save);
		record = findViewById(R.id.record);
		record1 = findViewById(R.id.record1);
		img = findViewById(R.id.imageView);

		val = 0;

		// Precondition: the intent must carry extras, since getExtras() is dereferenced directly;
		// a bundle without a "flag" key reads as 0 and so selects the AdMob interstitial.
		flag = getIntent().getExtras().getInt("flag");

		// 1 shows the app wall, 0 the AdMob interstitial, and any other value shows neither.
		if (flag == 1) {

			ads.MMAds(this);
		}
		if (flag == 0) {
			ads.AdMobInterstitial(this);
		}

		layout = findViewById(R.id.admobAD);
		// The strip must be created and attached before AdMobBanner runs, because that method adds
		// the banner into this same strip.
		strip1 = ads.layout_strip(this);
		layout.addView(strip1);
		ads.AdMobBanner(this);

		previewTextView = findViewById(R.id.preview);
		previewTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(MainActivity.this, Preview.class);

				// The interstitial shows itself whenever loading finishes, which can happen after
				// Preview has started.
				ads.AdMobInterstitial1(MainActivity.this);
				startActivity(i);

			}
		});

		rateTextView = findViewById(R.id.rate);
		rateTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.ct.voicechanger.calls"));
				startActivity(intent);

			}
		});

		shareTextView = findViewById(R.id.share);
		shareTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/*");
				// Creates an empty file at this path if none exists; the share intent below
				// carries only the title and text extras.
				File f = new File(Environment.getExternalStorageDirectory()
						+ File.separator
						+ "promotional_bottle_photo_frames.jpg");
				try {
					f.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				share.putExtra(android.content.Intent.EXTRA_TITLE,
						"Girls Voice Changer");

				share.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"Girls Voice Changer\nhttps://play.google.com/store/apps/details?id=com.ct.voicechanger.calls");

				startActivity(Intent.createChooser(share, ""));

			}
		});
		moreappsTextView = findViewById(R.id.moreapps);
		moreappsTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.ct.voicechanger.calls"));
				startActivity(intent);

			}
		});

		record.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Marks that a recording has been started, so Save moves on to Next instead of
				// showing the prompt.
				val = 1;
				record.setVisibility(View.INVISIBLE);
				record1.setVisibility(View.VISIBLE);

				img.setBackgroundResource(R.drawable.im);
				startAnimation = (AnimationDrawable) img.getBackground();
				startAnimation.start();
				Thread recordThread = new Thread(new Runnable() {
					public void run() {
						startRecord();
					}

					private void startRecord() {
						// Each recording replaces test.pcm, since FileOutputStream truncates an
						// existing file; Next reads this same path.
						File file = new File(
								Environment.getExternalStorageDirectory(),
								"test.pcm");
						try {
							file.createNewFile();
							OutputStream outputStream = new FileOutputStream(
									file);
							BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
									outputStream);
							DataOutputStream dataOutputStream = new DataOutputStream(
									bufferedOutputStream);

							// Recording rate; Next plays these samples at other rates, for example
							// 28000 Hz plays them 1.75 times faster and higher.
							int sampleFreq = 16000;
							int minBufferSize = AudioRecord.getMinBufferSize(
									sampleFreq, AudioFormat.CHANNEL_CONFIGURATION_MONO,
									AudioFormat.ENCODING_PCM_16BIT);
							short[] audioData = new short[minBufferSize];
							AudioRecord audioRecorder = new AudioRecord(
									MediaRecorder.AudioSource.MIC, sampleFreq,
									AudioFormat.CHANNEL_CONFIGURATION_MONO,
									AudioFormat.ENCODING_PCM_16BIT,
									minBufferSize);
							audioRecorder.startRecording();

							// Runs until Save sets recording to false; read returns how many
							// shorts it filled, and only those are written.
							while (recording) {
								int numberOfShort = audioRecorder.read(
										audioData, 0, minBufferSize);
								for (int i = 0; i < numberOfShort; i++) {
									// writeShort stores each sample as two bytes, high byte first,
									// and Next reads them back with readShort in the same order.
									dataOutputStream.writeShort(audioData[i]);

								}

							}

							// Stops and releases the microphone, then closes the stream, which
							// flushes the buffered bytes into the file.
							audioRecorder.stop();
							audioRecorder.release();
							dataOutputStream.close();

						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
				// Set before the thread starts so the loop's first check sees true; the field is
				// still null before this, and unboxing null would throw.
				recording = true;
				recordThread.start();
			}
		});
		record1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// record1 stands in for Record while recording, so a second tap only shows this
				// hint instead of starting another writer thread.
				Toast.makeText(getApplicationContext(),
						"Your Voice Recording \n please Save Audio",
						Toast.LENGTH_LONG).show();
			}
		});
		stop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (val == 1) {
					// Ends the writer loop; the thread then stops the recorder and closes the file
					// on its own.
					recording = false;
					img.setBackgroundResource(R.drawable.rec);
					Intent i = new Intent(getApplicationContext(), Next.class);
					startActivity(i);
				} else
					Toast.makeText(getApplicationContext(),
							"Please Record \n Your Voice", Toast.LENGTH_LONG)
							.show();

			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each time the screen returns, Record is shown again and record1 hidden, so a new
		// recording can start.
		record1.setVisibility(View.INVISIBLE);
		record.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Runs after the default back handling has finished the activity.
		ads.MMAppWall(MainActivity.this);
	}
}
