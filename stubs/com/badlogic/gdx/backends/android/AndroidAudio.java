// Stand-in for the device's audio: sounds and music that check their file, keep their state and log what plays.
package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.audio.AudioDevice;
import com.badlogic.gdx.audio.AudioRecorder;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

/** Every play is logged as android.util.Log.i("AndroidAudio", "play " + file.path()). */
public class AndroidAudio implements Audio, Disposable {
	final Array<AndroidMusic> musics = new Array<AndroidMusic>();

	/**
	 * The sampling rate is ignored in this stub, unlike libGDX, whose audio device plays at the
	 * given rate.
	 */
	@Override public AudioDevice newAudioDevice(int samplingRate, boolean isMono) { return new AndroidAudioDevice(isMono); }
	@Override public AudioRecorder newAudioRecorder(int samplingRate, boolean isMono) { return new AndroidAudioRecorder(); }

	@Override
	public Sound newSound(FileHandle file) {
		return new AndroidSound(check(file));
	}

	@Override
	public Music newMusic(FileHandle file) {
		AndroidMusic music = new AndroidMusic(this, check(file));
		musics.add(music);
		return music;
	}

	private static FileHandle check(FileHandle file) {
		if (!file.exists()) throw new GdxRuntimeException("Error loading audio file: " + file + "\nNote: Internal audio files must be placed in the assets directory.");
		return file;
	}

	/** The application's pause: the music that plays pauses until resume(). */
	void pause() {
		for (AndroidMusic music : musics) {
			music.wasPlaying = music.isPlaying();
			music.pause();
		}
	}

	void resume() {
		for (AndroidMusic music : musics) {
			if (music.wasPlaying) music.play();
			music.wasPlaying = false;
		}
	}

	@Override
	public void dispose() {
		for (AndroidMusic music : new Array<AndroidMusic>(musics)) music.dispose();
	}
}
