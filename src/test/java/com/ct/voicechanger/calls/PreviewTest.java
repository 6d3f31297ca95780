/*
 * Checks that Preview, reached from the main screen's preview button, plays test.pcm as recorded.
 * It expects one write at 16000 Hz of exactly the samples ShadowTrack.recording wrote, made off
 * the test thread. A second tap must release the first track.
 */
package com.ct.voicechanger.calls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTrack.class)
public class PreviewTest {

	@Test
	public void previewPlaysTheRecordingAsMade() throws Exception {
		short[] pcm = ShadowTrack.recording(1000);
		MainActivity main = MainActivityTest.launch();
		main.findViewById(R.id.preview).performClick();
		Intent i = shadowOf(main).getNextStartedActivity();
		assertEquals(Preview.class.getName(), i.getComponent().getClassName());

		Preview preview = Robolectric.buildActivity(Preview.class, i).setup().get();
		// One write holding every sample shows the file was read whole.
		preview.play.performClick();
		MainActivityTest.waitFor(() -> ShadowTrack.written.size() == 1);
		assertEquals(List.of(16000), ShadowTrack.rates);
		assertArrayEquals(pcm, ShadowTrack.written.get(0));
		// The clicks run on the test's thread, so the write must come from another.
		assertFalse(ShadowTrack.threads.contains(Thread.currentThread()));
		// A second tap must make a new track and release the first.
		preview.play.performClick();
		MainActivityTest.waitFor(() -> ShadowTrack.written.size() == 2);
		assertEquals(AudioTrack.STATE_UNINITIALIZED, ShadowTrack.tracks.get(0).getState());
	}
}
