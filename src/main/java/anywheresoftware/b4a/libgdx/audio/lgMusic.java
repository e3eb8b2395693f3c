package anywheresoftware.b4a.libgdx.audio;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.AndroidMusic;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;

/**
 * Wrapper of a libGDX Music object, meant for streaming music playback. 
 * Use lgSound if you have short audio files.
 */
@BA.ShortName("lgMusic")

public class lgMusic implements Disposable {
	/**
	 * Passive Android Music asset object, it's not completely encapsulated 
	 */
	protected AndroidMusic _music = null;
	public lgMusic() {};
	/**
	 * This constructor wraps an existing asset without the Completed event. The cast only succeeds
	 * on the Android backend.
	 */
	public lgMusic(Music asset) {_music = (AndroidMusic)asset;};
	/**
	 * Initializes the music from an internal file.<br />
	 * 
	 * @param ba The current BA context.<br />
	 * @param Internal The music file to load, relative to the projectAssets directory.<br />
	 * @param evtPrefix Event prefix for the Completed event (empty string to disable)<br />
	 */
	public void Initialize(final BA ba, String Internal, String evtPrefix) {
		// The path is resolved as an internal file, which means one packaged with the
		// application's assets.
		Initialize2(ba, Gdx.files.internal(Internal), evtPrefix);
	}
	/**
	 * Initializes the music from a file handle.<br />
	 * 
	 * @param ba The current BA context.
	 * @param File The music file to load.<br />
	 * @param evtPrefix Event prefix for the Completed event (empty string to disable)
	 */
	public void Initialize2(final BA ba, FileHandle File, String evtPrefix) {
		// The guard stops a second load from leaking the first stream. dispose() clears _music, so
		// a disposed object can be initialized again.
		if (IsInitialized())
			throw new RuntimeException("Music already initialized.");
		_music = (AndroidMusic) Gdx.audio.newMusic(File);
		// A null result leaves the object uninitialized. evtPrefix must not be null, and an empty
		// prefix attaches no listener.
		if (_music != null && evtPrefix.length() > 0) {
			// Names are built in lower case, so the prefix "Song" becomes "song_completed".
			final String eventName = evtPrefix.toLowerCase(BA.cul) + "_completed";
			// The sub is checked once, at load time. If no matching sub exists then, the Completed
			// event never fires for this object.
			if (ba.subExists(eventName))
				_music.setOnCompletionListener(new Music.OnCompletionListener() {
					
					@Override
					public final void onCompletion(Music music) {
						// The event is raised with the listener as sender, not this wrapper, and
						// passes no arguments to the sub.
						ba.raiseEvent2(this, false, eventName, true);
					}
				});
		}
	}
	/**
	 * Checks whether the music has been initialized.
	 */
	public boolean IsInitialized() {
		return (_music != null);
	}
	/**
	 * Starts the playback of the music stream.
	 */
	public void Play() {
		// This method and the other playback methods need IsInitialized() to be true. Calling them
		// before Initialize or after dispose() throws NullPointerException.
		_music.play();
	}
	/**
	 * Pauses the playback of the music stream. Calling Play() again will continue the playback.
	 */
	public void Pause() {
		_music.pause();
	}
	/**
	 * Stops playback of the music stream.
	 */
	public void Stop() {
		_music.stop();
	}
	/**
	 * Returns true if the music is playing, false otherwise.
	 */
	public boolean IsPlaying() {
		return _music.isPlaying();
	}
	/**
	 * Returns the length of this stream in seconds.
	 */
	public float getDuration() {
		return _music.getDuration();
	}
	/**
	 * Returns whether the music is playing in a loop.
	 */
	public boolean getLooping() {
		return _music.isLooping();
	}
	/**
	 * Sets whether to play the music continuously.
	 */
	public void setLooping(boolean IsLooping) {
		 _music.setLooping(IsLooping);
	}
	/**
	 * Returns the playback volume.
	 */
	public float getVolume() {
		return _music.getVolume();
	}
	/**
	 * Changes the playback volume.
	 */
	public void setVolume(float Volume) {
		_music.setVolume(Volume);
	}
	/**
	 * Returns the playback position in seconds.
	 */
	public float getPosition() {
		return _music.getPosition();
	}
	/**
	 * Sets the playback position in seconds.
	 */
	public void setPosition(float Position) {
		_music.setPosition(Position);
	}
	/**
	 * Sets the pan and volume in which the music will be played.
	 * 
	 * @param Pan The pan.
	 * @param Volume The volume of the music.
	 */
	public void SetPan(float Pan, float Volume) {
		_music.setPan(Pan, Volume);
	}
	/**
	 * Frees all resources of this music.
	 */
	@Override
	public void dispose() {
		_music.dispose();
		// Clearing the field makes IsInitialized() false and allows Initialize to be called again.
		_music = null;
	}
	/**
	 * Return the underlying Music object
	 */
	public AndroidMusic getInternalObject() {return _music;}
}
