package anywheresoftware.b4a.libgdx.audio;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidSound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;

/**
 * Sound is a short audio clip that can be played numerous times.<br /><b>Wrapper of:</b> a libGDX Sound object.
 */
@BA.ShortName("lgSound")

public class lgSound implements Disposable {
	/**
	 * Passive Android Sound asset object, it's not completely encapsulated 
	 */
	protected AndroidSound _sound = null;
	public lgSound() {};
	/**
	 * This wraps an existing asset. The cast only succeeds on the Android backend.
	 */
	public lgSound(Sound asset) {_sound = (AndroidSound)asset;};
	/**
	 * Initializes the sound from an internal file, relative to the projectAssets directory.<br />
	 * 
	 * @param Internal The path and filename of the sound.
	 */
	public void Initialize(String Internal) {
		// The path is resolved as an internal file, which means one packaged with the
		// application's assets.
		Initialize2(Gdx.files.internal(Internal));
	}
	/**
	 * Initializes the sound from a file handle.<br />
	 * 
	 * @param File The sound file to load.
	 */
	public void Initialize2(FileHandle File) {
		// The guard stops a second load from leaking the first sound. dispose() clears _sound, so
		// a disposed object can be initialized again.
		if (IsInitialized())
			throw new RuntimeException("Sound already initialized.");
		// Every method below needs this field set. Calling them before Initialize or after
		// dispose() throws NullPointerException.
		_sound = (AndroidSound) Gdx.audio.newSound(File);
	}
	/**
	 * Checks if the underlying internal Android Sound is initialized.
	 */
	public boolean IsInitialized() {
		return (_sound != null);
	}
	/**
	 * Plays the sound in a loop with default values, returning a long handle that can be used to 
	 * manipulate the sound.
	 * 
	 * @return The sound id.
	 */
	public long Repeat() {
		// The returned id identifies this one playing instance. Pass it to Pause2, Resume2, Stop2
		// and the Set methods. Each call to Play or Repeat yields a new id.
		return _sound.loop();
	}
	/**
	 * Plays the sound in a loop with supplied volume, returning a long handle that can be used to 
	 * manipulate the sound.
	 * 
	 * @param Volume The volume.
	 */
	public long Repeat2(float Volume) {
		return _sound.loop(Volume);
	}
	/**
	 * Plays the sound in a loop with supplied volume, pitch, panning, returning a long handle that 
	 * can be used to manipulate the sound.<br />
	 * 
	 * @param Volume The volume.
	 * @param Pitch Pitch multiplier.
	 * @param Pan The panning.
	 */
	public long Repeat3(float Volume, float Pitch, float Pan) {
		return _sound.loop(Volume, Pitch, Pan);
	}
	/**
	 * Pause all instances of this sound.
	 */
	public void Pause() {
		// This pauses every instance started from this sound. Use Pause2 to pause only one id.
		_sound.pause();
	}
	/**
	 * Pause a sound, works on a sound instance returned from this Sound object.
	 * 
	 * @param SoundId The instance to pause.
	 */
	public void Pause2(long SoundId) {
		// The id must come from Play or Repeat on this same lgSound object.
		_sound.pause(SoundId);
	}
	/**
	 * Plays the sound with default values, returning a long handle that can 
	 * be used to manipulate the sound.<br />
	 * 
	 * @return The sound id.
	 */
	public long Play() {
		// The sound plays once. Looping can be switched on afterwards with SetLooping using the
		// returned id.
		return _sound.play();
	}
	/**
	 * Plays the sound with supplied volume, returning a long handle that can 
	 * be used to manipulate the sound.<br />
	 *
	 * @param Volume The volume.
	 * @return The sound id.
	 */
	public long Play2(float Volume) {
		return _sound.play(Volume);
	}
	/**
	 * Plays the sound with specified volume, pitch, and panning returning a long handle that can 
	 * be used to manipulate the sound. <br />
	 * For a repeated sound, call Repeat3 instead.<br />
	 * 
	 * @param Volume The volume
	 * @param Pitch The pitch multiplier
	 * @param Pan The panning
	 * @return The sound id.
	 */
	public long Play3(float Volume, float Pitch, float Pan) {
		return _sound.play(Volume, Pitch, Pan);
	}
	/**
	 * Resume all instances of this sound.
	 */
	public void Resume() {
		// This resumes every paused instance of this sound. Use Resume2 to resume only one id.
		_sound.resume();
	}
	/**
	 * Resumes a sound, works on a sound instance returned from this Sound object.
	 * 
	 * @param SoundId The instance to resume.
	 */
	public void Resume2(long SoundId) {
		_sound.resume(SoundId);
	}
	/**
	 * Set the sound to repeat or not.
	 * 
	 * @param SoundId The sound id.
	 * @param Looping Whether looping is enabled.
	 */
	public void SetLooping(long SoundId, boolean Looping) {
		_sound.setLooping(SoundId, Looping);
	}
	/**
	 * Set pitch the sound.
	 * 
	 * @param SoundId The sound id.
	 * @param Pitch Pitch multiplier.
	 */
	public void SetPitch(long SoundId, float Pitch) {
		_sound.setPitch(SoundId, Pitch);
	}
	/**
	 * Set pan for the sound
	 * 
	 * @param SoundId The sound id.
	 * @param Pan The panning.
	 * @param Volume The volume.
	 */
	public void SetPan(long SoundId, float Pan, float Volume) {
		_sound.setPan(SoundId, Pan, Volume);
	}
	/**
	 * Set volume for the sound.
	 * 
	 * @param SoundId The sound id.
	 * @param Volume The volume.
	 */
	public void SetVolume(long SoundId, float Volume) {
		_sound.setVolume(SoundId, Volume);
	}
	/**
	 * Sets playback priority for the sound, works on a sound instance. <br />
	 * 
	 * @param SoundId The sound id.
	 * @param Priority The priority.
	 */
	public void SetPriority(long SoundId, int Priority) {
		_sound.setPriority(SoundId, Priority);
	}
	/**
	 * Stop all instances of this sound playing.
	 */
	public void Stop() {
		// This stops every instance of this sound, whether it was started by Play or by Repeat.
		_sound.stop();
	}
	/**
	 * Stop a sound, works on a sound instance.
	 * 
	 * @param SoundId The sound id.
	 */
	public void Stop2(long SoundId) {
		_sound.stop(SoundId);
	}
	/**
	 * Frees all resources of this sound.
	 */
	@Override
	public void dispose() {
		_sound.dispose();
		// Clearing the field makes IsInitialized() false and allows Initialize to be called again.
		_sound = null;
	}
	/**
	 * Return the underlying Sound object
	 */
	public Sound getInternalObject() { return _sound;}
}
