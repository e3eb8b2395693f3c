// Stand-in for the device's PCM output: takes the samples and drops them.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.audio.AudioDevice;

public class AndroidAudioDevice implements AudioDevice {
	private final boolean mono;

	AndroidAudioDevice(boolean mono) {
		this.mono = mono;
	}

	@Override public boolean isMono() { return mono; }
	@Override public void writeSamples(short[] samples, int offset, int numSamples) { }
	@Override public void writeSamples(float[] samples, int offset, int numSamples) { }
	/**
	 * Always 0; libGDX gives its AudioTrack buffer's latency in samples.
	 */
	@Override public int getLatency() { return 0; }
	@Override public void dispose() { }
	@Override public void setVolume(float volume) { }
}
