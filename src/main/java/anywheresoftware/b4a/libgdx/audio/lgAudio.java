package anywheresoftware.b4a.libgdx.audio;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.backends.android.AndroidAudioDevice;
import com.badlogic.gdx.backends.android.AndroidAudioRecorder;

@BA.ShortName("lgAudio")

public class lgAudio {
	/**
	 * Android platform audio object
	 */
	private AndroidAudio audio = null;
	/**
	 * Every method below dereferences this object, so none of them may be called after dispose()
	 * has cleared it.
	 */
	public lgAudio(AndroidAudio AA) {audio = AA;}
	/**
	 * Creates a new AudioDevice instance using the underlying audio system with the given
	 * sampling rate and mono/stereo.
	 * 
	 * @param SamplingRate the sampling rate, e.g. 44100
	 * @param IsMono channel setting
	 * @return The audio device.
	 */
	public AndroidAudioDevice NewAudioDevice(int SamplingRate, boolean IsMono) {
		// The cast assumes the platform object returns the Android implementation. Any other
		// AudioDevice type throws ClassCastException here.
		return (AndroidAudioDevice) audio.newAudioDevice(SamplingRate, IsMono);
	}
	/**
	 * Creates a new AudioRecorder instance that allows reading from the microphone with the given 
	 * sampling rate and mono/stereo.
	 * 
	 * @param SamplingRate the sampling rate, e.g. 44100
	 * @param IsMono whether to record in mono or stereo
	 * @return The audio recorder.
	 */
	public AndroidAudioRecorder NewAudioRecorder (int SamplingRate, boolean IsMono) {
		return (AndroidAudioRecorder) audio.newAudioRecorder(SamplingRate, IsMono);
	}
	/**
	 * Creates a new Sound instance from an internal file.
	 * 
	 * @param Internal The path of the internal file
	 */
	public lgSound NewSound(String Internal) {
		// The wrapped audio object is not used here. lgSound loads through the global Gdx.audio,
		// so this works even after dispose().
		lgSound sound = new lgSound();
		sound.Initialize(Internal);
		return sound;
	}
	/**
	 * Creates a new Music instance from an internal file.
	 * 
	 * @param ba Main BA of the application.
	 * @param Internal The path of the internal file
	 * @param evtPrefix Event prefix for the Completed event
	 * @return Music object.
	 */
	public lgMusic NewMusic(BA ba, String Internal, String evtPrefix) {
		lgMusic music = new lgMusic();
		music.Initialize(ba, Internal, evtPrefix);
		return music;
	}
	/**
	 * Dispose the internal Android platform audio object
	 */
	public void dispose() {
		// Release the platform audio first, then drop the reference. After this the wrapper is
		// spent and a new lgAudio is needed.
		audio.dispose();
		audio = null;
	}
}
