/*
 * Robolectric tests of the main screen: launching through Splash, recording a faked microphone
 * into test.pcm, stopping, the empty-save warning, store links and back. launch and waitFor are
 * shared with NextTest and PreviewTest. waitFor polls because recording and playback run on other
 * threads. The recording test feeds known values from ShadowTrack.sample, so the file can be
 * checked sample by sample.
 */
package com.ct.voicechanger.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioRecord;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Rate, more apps and the end of the share text must all carry this store address.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=com.ct.voicechanger.calls";

	/** Starts the app as the launcher does and returns the main screen it opens. */
	static MainActivity launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		// Splash starts MainActivity in onCreate, so the shadow already holds that intent. The
		// checks pin its target, flag 1, and that Splash finished.
		Intent main = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(1, main.getExtras().getInt("flag"));
		assertTrue(splash.isFinishing());
		return Robolectric.buildActivity(MainActivity.class, main).setup().get();
	}

	/**
	 * Polls up to 1000 times with 10 ms sleeps, about ten seconds, then asserts, so a condition
	 * never met fails instead of hanging.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void launcherOpensMainScreen() {
		MainActivity a = launch();
		assertEquals(View.VISIBLE, a.record.getVisibility());
		assertEquals(View.INVISIBLE, a.record1.getVisibility());
		assertTrue(a.stop.isShown());
	}

	@Test
	public void recordWritesTheMicrophoneToTestPcmAndSaveOpensNext() throws Exception {
		final int buffers = 3;
		final AtomicInteger handed = new AtomicInteger();
		final AtomicInteger size = new AtomicInteger();
		final AtomicReference<AudioRecord> mic = new AtomicReference<>();
		// Keeps the AudioRecord the activity creates, so the test can later see it released.
		ShadowAudioRecord.setSourceProvider(r -> {
			mic.set(r);
			return new ShadowAudioRecord.AudioRecordSource() {
				public int readInShortArray(short[] data, int offset, int n, boolean blocking) {
					// After three buffers the source returns 0, so the file stops at buffers * n
					// samples. Values run on across buffers: if n were 4, the second buffer would
					// hold sample(4) to sample(7).
					if (handed.get() == buffers)
						return 0;
					for (int i = 0; i < n; i++)
						data[offset + i] = ShadowTrack.sample(handed.get() * n + i);
					size.set(n);
					handed.incrementAndGet();
					return n;
				}
			};
		});
		MainActivity a = launch();
		a.record.performClick();
		assertEquals(View.INVISIBLE, a.record.getVisibility());
		assertEquals(View.VISIBLE, a.record1.getVisibility());
		assertTrue(((AnimationDrawable) a.img.getBackground()).isRunning());
		a.record1.performClick();
		assertEquals("Your Voice Recording \n please Save Audio", ShadowToast.getTextOfLatestToast());

		final File pcm = new File(Environment.getExternalStorageDirectory(), "test.pcm");
		// Stop is pressed only after all buffers are handed out, so the length check below is
		// exact.
		waitFor(() -> handed.get() == buffers);
		a.stop.performClick();
		// An uninitialized recorder shows stop released it before the file is read.
		waitFor(() -> mic.get().getState() == AudioRecord.STATE_UNINITIALIZED);
		// Two bytes per sample: with n = 4 the file must reach 2 * 3 * 4 = 24 bytes.
		waitFor(() -> pcm.length() == 2L * buffers * size.get());
		DataInputStream in = new DataInputStream(new FileInputStream(pcm));
		for (int i = 0; i < buffers * size.get(); i++)
			assertEquals(ShadowTrack.sample(i), in.readShort());
		in.close();
		// After saving, the image is back on the rec drawable and Next is opened.
		assertEquals(R.drawable.rec, shadowOf(a.img.getBackground()).getCreatedFromResId());
		assertEquals(Next.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void saveRightAfterRecordStopsTheRecording() throws Exception {
		final AtomicInteger reads = new AtomicInteger();
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			public int readInShortArray(short[] data, int offset, int n, boolean blocking) {
				reads.incrementAndGet();
				return n;
			}
		});
		MainActivity a = launch();
		// Ten record-then-stop rounds. A read count taken 100 ms after stop must not grow over the
		// next 50 ms, showing the reading loop ended.
		for (int i = 0; i < 10; i++) {
			a.record.performClick();
			a.stop.performClick();
			Thread.sleep(100);
			int done = reads.get();
			Thread.sleep(50);
			assertEquals(done, reads.get());
		}
	}

	@Test
	public void saveBeforeRecordingAsksForARecording() {
		MainActivity a = launch();
		a.stop.performClick();
		assertEquals("Please Record \n Your Voice", ShadowToast.getTextOfLatestToast());
		// With nothing recorded, no next screen may be started.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void rateMoreAppsAndShareOpenTheStore() {
		MainActivity a = launch();
		// Rate and more apps both open the same store page as a VIEW intent.
		for (int id : new int[] { R.id.rate, R.id.moreapps }) {
			a.findViewById(id).performClick();
			Intent view = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(STORE, view.getDataString());
		}
		a.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share wraps a SEND intent in a chooser; its text must end with the store address.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/*", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
	}

	@Test
	public void backFinishesTheMainScreen() {
		MainActivity a = launch();
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}
}
