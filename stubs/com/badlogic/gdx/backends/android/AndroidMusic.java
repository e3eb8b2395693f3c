// Stand-in for the device's music player: keeps its state, logs what plays and, when not looping, completes at the end of the file's Ogg Vorbis duration.
package com.badlogic.gdx.backends.android;

import java.nio.charset.StandardCharsets;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

/** The completion is a message on the main looper, posted while playing; pause and stop take it back. */
public class AndroidMusic implements Music, Runnable {
	private final AndroidAudio audio;
	public final FileHandle file;
	private final float duration;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean playing, looping;
	boolean wasPlaying;
	private float volume = 1, pan, position;
	private long started;
	private OnCompletionListener listener;

	AndroidMusic(AndroidAudio audio, FileHandle file) {
		this.audio = audio;
		this.file = file;
		// A file that is not Ogg Vorbis gets 0 here and never completes; MediaPlayer reads other
		// formats too.
		duration = oggDuration(file.readBytes());
	}

	/** Seconds: the last page's granule position over the identification header's sample rate; 0 if not Ogg Vorbis. */
	static float oggDuration(byte[] b) {
		String s = new String(b, StandardCharsets.ISO_8859_1);
		int header = s.indexOf("\1vorbis"), page = s.lastIndexOf("OggS");
		if (header < 0 || page < 0 || header + 16 > b.length || page + 14 > b.length) return 0;
		long rate = littleEndian(b, header + 12, 4), granule = littleEndian(b, page + 6, 8);
		return rate > 0 && granule > 0 ? (float) granule / rate : 0;
	}

	private static long littleEndian(byte[] b, int at, int n) {
		long v = 0;
		for (int i = n - 1; i >= 0; i--) v = v << 8 | (b[at + i] & 0xff);
		return v;
	}

	/** Posts the completion for the rest of the file, or takes it back. */
	private void schedule() {
		handler.removeCallbacks(this);
		if (playing && !looping && duration > 0) handler.postDelayed(this, (long) ((duration - getPosition()) * 1000));
	}

	@Override
	public void run() {
		playing = false;
		position = 0;
		if (listener != null) listener.onCompletion(this);
	}

	@Override
	public void play() {
		if (playing) return;
		// Only logs here; libGDX plays the file through Android's MediaPlayer.
		Log.i("AndroidAudio", "play " + file.path());
		playing = true;
		started = SystemClock.uptimeMillis();
		schedule();
	}

	@Override
	public void pause() {
		if (!playing) return;
		position = getPosition();
		playing = false;
		schedule();
	}

	@Override
	public void stop() {
		pause();
		position = 0;
	}

	@Override
	public void setLooping(boolean isLooping) {
		position = getPosition();
		started = SystemClock.uptimeMillis();
		looping = isLooping;
		schedule();
	}

	@Override
	public void setPosition(float position) {
		this.position = position;
		started = SystemClock.uptimeMillis();
		schedule();
	}

	@Override
	public float getPosition() {
		if (!playing) return position;
		float p = position + (SystemClock.uptimeMillis() - started) / 1000f;
		return looping && duration > 0 ? p % duration : p;
	}

	@Override public boolean isPlaying() { return playing; }
	@Override public boolean isLooping() { return looping; }
	@Override public void setVolume(float volume) { this.volume = volume; }
	@Override public float getVolume() { return volume; }
	@Override public void setPan(float pan, float volume) { this.pan = pan; this.volume = volume; }
	public float getPan() { return pan; }
	public float getDuration() { return duration; }
	@Override public void setOnCompletionListener(OnCompletionListener listener) { this.listener = listener; }

	@Override
	public void dispose() {
		stop();
		audio.musics.removeValue(this, true);
	}
}
