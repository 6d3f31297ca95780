package com.ct.voicechanger.calls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
		preview.play.performClick();
		assertEquals(List.of(16000), ShadowTrack.rates);
		assertArrayEquals(pcm, ShadowTrack.written.get(0));
	}
}
