// Stand-in for the device's sound pool: a sound that keeps the state of each play (at most 8 at once, as in libGDX) and logs what plays.
package com.badlogic.gdx.backends.android;

import android.util.Log;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.LongArray;
import com.badlogic.gdx.utils.LongMap;

public class AndroidSound implements Sound {
	/** The state of one play. */
	public static class Stream {
		public float volume, pitch, pan;
		public boolean looping, paused;
		public int priority;
	}

	private static long lastId;
	public final FileHandle file;
	/** The plays by id. */
	public final LongMap<Stream> streams = new LongMap<Stream>();
	/** This sound's ids, oldest first. */
	private final LongArray ids = new LongArray();

	AndroidSound(FileHandle file) {
		this.file = file;
	}

	private long start(float volume, float pitch, float pan, boolean looping) {
		Log.i("AndroidAudio", "play " + file.path());
		Stream s = new Stream();
		s.volume = volume;
		s.pitch = pitch;
		s.pan = pan;
		s.looping = looping;
		// No play ever fails, where libGDX's AndroidSound returns -1 when the sound pool cannot
		// start one.
		streams.put(++lastId, s);
		ids.add(lastId);
		if (ids.size > 8) streams.remove(ids.removeIndex(0));
		return lastId;
	}

	/** The play with this id, or a loose one when it is gone. */
	private Stream get(long id) {
		Stream s = streams.get(id);
		return s != null ? s : new Stream();
	}

	@Override public long play() { return play(1); }
	@Override public long play(float volume) { return play(volume, 1, 0); }
	@Override public long play(float volume, float pitch, float pan) { return start(volume, pitch, pan, false); }
	@Override public long loop() { return loop(1); }
	@Override public long loop(float volume) { return loop(volume, 1, 0); }
	@Override public long loop(float volume, float pitch, float pan) { return start(volume, pitch, pan, true); }
	@Override public void stop() { streams.clear(); }
	@Override public void pause() { for (Stream s : streams.values()) s.paused = true; }
	@Override public void resume() { for (Stream s : streams.values()) s.paused = false; }
	@Override public void dispose() { streams.clear(); }
	@Override public void stop(long soundId) { streams.remove(soundId); }
	@Override public void pause(long soundId) { get(soundId).paused = true; }
	@Override public void resume(long soundId) { get(soundId).paused = false; }
	@Override public void setLooping(long soundId, boolean looping) { get(soundId).looping = looping; }
	@Override public void setPitch(long soundId, float pitch) { get(soundId).pitch = pitch; }
	@Override public void setVolume(long soundId, float volume) { get(soundId).volume = volume; }
	@Override public void setPan(long soundId, float pan, float volume) { get(soundId).pan = pan; get(soundId).volume = volume; }
	public void setPriority(long soundId, int priority) { get(soundId).priority = priority; }
}
