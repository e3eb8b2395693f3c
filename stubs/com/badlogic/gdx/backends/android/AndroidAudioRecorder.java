// Stand-in for the device's microphone: records silence.
package com.badlogic.gdx.backends.android;

import java.util.Arrays;

import com.badlogic.gdx.audio.AudioRecorder;

public class AndroidAudioRecorder implements AudioRecorder {
	/**
	 * libGDX reads from an AudioRecord instead.
	 */
	@Override public void read(short[] samples, int offset, int numSamples) { Arrays.fill(samples, offset, offset + numSamples, (short) 0); }
	@Override public void dispose() { }
}
