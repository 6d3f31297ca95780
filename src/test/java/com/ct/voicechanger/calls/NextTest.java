/*
 * Tests the voice screen with ShadowTrack in place of AudioTrack. Each of eight voice buttons must
 * open a titled dialog and play all of test.pcm at that voice's sample rate off the main thread.
 * Repeat must play it again after releasing the first track, and close must dismiss the dialog.
 * Back must return to MainActivity with flag 0, which shows the record button.
 */
package com.ct.voicechanger.calls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTrack.class)
public class NextTest {

	static Next open() {
		return Robolectric.buildActivity(Next.class,
				new Intent(RuntimeEnvironment.getApplication(), Next.class)).setup().get();
	}

	@Test
	public void eachVoicePlaysTheRecordingAtItsRateInItsDialog() throws Exception {
		// The three arrays line up by index: play1 is Small Girl Voice at 28000 Hz, play7 is Funny
		// Voice Changer at 8000 Hz.
		int[] ids = { R.id.play1, R.id.play2, R.id.play3, R.id.play4,
				R.id.play5, R.id.play6, R.id.play7, R.id.play8 };
		int[] rates = { 28000, 21000, 18000, 11025, 16200, 42000, 8000, 17850 };
		String[] titles = { "Small Girl Voice", "Teenage Girl Voice",
				"Mature Women", "Robotic Voice", "Slow and Soft",
				"Express Fast  Voice", "Funny Voice Changer", "Old Female" };
		// recording also clears ShadowTrack's lists; its 2000 samples are what every play must
		// write.
		short[] pcm = ShadowTrack.recording(2000);
		Next next = open();
		for (int v = 0; v < ids.length; v++) {
			// Cleared per voice, so the size waits and the rate check see only this voice's two
			// writes.
			ShadowTrack.rates.clear();
			ShadowTrack.written.clear();
			ShadowTrack.tracks.clear();
			next.findViewById(ids[v]).performClick();
			MainActivityTest.waitFor(() -> ShadowTrack.written.size() == 1);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			assertEquals(titles[v], shadowOf(dialog).getTitle().toString());
			dialog.findViewById(R.id.repeate).performClick();
			MainActivityTest.waitFor(() -> ShadowTrack.written.size() == 2);
			assertEquals(List.of(rates[v], rates[v]), ShadowTrack.rates);
			// The track from the button must be released once repeat makes the second.
			assertEquals(AudioTrack.STATE_UNINITIALIZED, ShadowTrack.tracks.get(0).getState());
			assertFalse(ShadowTrack.threads.contains(Thread.currentThread()));
			for (short[] played : ShadowTrack.written)
				assertArrayEquals(pcm, played);
			dialog.findViewById(R.id.close).performClick();
			// Lets work posted to the main looper by close run before isShowing is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void backReturnsToTheMainScreenWithFlag0() {
		Next next = open();
		next.onBackPressed();
		assertTrue(next.isFinishing());
		Intent i = shadowOf(next).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(0, i.getExtras().getInt("flag"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, i).setup().get();
		assertEquals(View.VISIBLE, main.record.getVisibility());
	}
}
