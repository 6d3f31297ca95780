/*
 * A Robolectric shadow that replaces AudioTrack's native short write. Each write adds the track,
 * its sample rate, a copy of the samples and the calling thread to shared lists, and reports every
 * sample written. recording fills test.pcm with a known ramp and clears those lists, so a test
 * calls it before any playback it checks.
 */
package com.ct.voicechanger.calls;

import android.media.AudioTrack;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Test shadow: keeps each AudioTrack written to, its sample rate, the samples and the writing thread. */
@Implements(AudioTrack.class)
public class ShadowTrack extends ShadowAudioTrack {

	/**
	 * Static, so tests can read them across shadow instances; synchronized, because players'
	 * threads add while tests read. They keep their entries until cleared.
	 */
	static final List<Integer> rates = Collections.synchronizedList(new ArrayList<>());
	static final List<short[]> written = Collections.synchronizedList(new ArrayList<>());
	static final List<AudioTrack> tracks = Collections.synchronizedList(new ArrayList<>());
	static final List<Thread> threads = Collections.synchronizedList(new ArrayList<>());

	@RealObject
	AudioTrack track;

	@Implementation
	protected int native_write_short(short[] audioData, int offsetInShorts,
			int sizeInShorts, int format, boolean isBlocking) {
		rates.add(track.getSampleRate());
		tracks.add(track);
		threads.add(Thread.currentThread());
		// Copies only the written range, so later changes to the caller's array cannot alter what
		// tests compare.
		written.add(Arrays.copyOfRange(audioData, offsetInShorts, offsetInShorts + sizeInShorts));
		// Returning the full size tells the caller every sample was taken.
		return sizeInShorts;
	}

	static short sample(int i) {
		// A ramp of step 37 that wraps in the cast: sample(2) is 74, and sample(1000) is 37000,
		// which wraps to -28536.
		return (short) (i * 37);
	}

	/** Writes test.pcm as MainActivity records it: n big-endian 16-bit samples. */
	static short[] recording(int n) throws IOException {
		rates.clear();
		written.clear();
		tracks.clear();
		threads.clear();
		short[] samples = new short[n];
		DataOutputStream out = new DataOutputStream(new FileOutputStream(
				new File(Environment.getExternalStorageDirectory(), "test.pcm")));
		for (int i = 0; i < n; i++) {
			samples[i] = sample(i);
			out.writeShort(samples[i]);
		}
		out.close();
		return samples;
	}
}
