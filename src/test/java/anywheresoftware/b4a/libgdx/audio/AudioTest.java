/*
 * Checks lgAudio, lgSound and lgMusic on the Android backend under Robolectric, reading what was
 * played from the AndroidAudio log tag and each sound's per-stream state from AndroidSound.
 * _song_completed records into GdxHost.events, so the music tests can check when, and how often,
 * completion is raised.
 */
package anywheresoftware.b4a.libgdx.audio;

import static org.junit.Assert.*;

import anywheresoftware.b4a.libgdx.GdxHost;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidSound;
import com.badlogic.gdx.backends.android.AndroidSound.Stream;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

	/**
	 * Raised for prefixes "Song" and "song" alike, so the sub is found whatever the prefix's case.
	 */
	public static Object _song_completed() {
		GdxHost.events.add("song_completed");
		return null;
	}

	static List<String> played() {
		List<String> l = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndroidAudio"))
			l.add(item.msg);
		return l;
	}

	@Test
	public void callerPlaysSoundsAndMusicAndGetsCompleted() {
		GdxHost host = GdxHost.start(AudioTest.class, "LG");
		lgAudio audio = host.lg.Audio();
		// The backslash in the asset path shows up as a forward slash in the played log.
		lgSound pop = audio.NewSound("snd\\pop.ogg");
		assertTrue(pop.Play() > 0);
		lgMusic song = audio.NewMusic(host.ba, "snd\\trance.ogg", "Song");
		song.Play();
		assertEquals(List.of("play snd/pop.ogg", "play snd/trance.ogg"), played());
		// The track ends between 2.4 and 2.6 seconds of played time: it still plays at 2400 ms and
		// has stopped, with exactly one completion, 200 ms later.
		host.waitMs(2400);
		assertTrue(song.IsPlaying());
		assertTrue(GdxHost.events.isEmpty());
		host.waitMs(200);
		assertFalse(song.IsPlaying());
		assertEquals(List.of("song_completed"), GdxHost.events);
		assertTrue(audio.NewAudioDevice(44100, true).isMono());
		assertFalse(audio.NewAudioDevice(22050, false).isMono());
		short[] rec = {5, 5};
		// The recorder overwrites the buffer's 5s with zeros.
		audio.NewAudioRecorder(44100, true).read(rec, 0, 2);
		assertArrayEquals(new short[2], rec);
		audio.dispose();
		assertFalse(song.getInternalObject().isPlaying());
	}

	@Test
	public void soundLoadsOnceFailsOnMissingFileAndActsById() {
		GdxHost.start(AudioTest.class, "LG");
		lgSound s = new lgSound();
		// A missing file throws and leaves the sound uninitialized, so Initialize2 can still load
		// it.
		GdxRuntimeException e = assertThrows(GdxRuntimeException.class, () -> s.Initialize("snd/none.ogg"));
		assertTrue(e.getMessage().startsWith("Error loading audio file: snd/none.ogg"));
		assertFalse(s.IsInitialized());
		s.Initialize2(Gdx.files.internal("snd/ting.ogg"));
		// Initializing a loaded sound again throws instead of replacing it.
		assertThrows(RuntimeException.class, () -> s.Initialize("snd/pop.ogg"));
		long a = s.Play(), b = s.Play2(0.5f), c = s.Play3(0.2f, 2, -1), d = s.Repeat(), f = s.Repeat2(0.3f), g = s.Repeat3(0.4f, 0.5f, 1);
		// Every play call, looping or not, returns its own stream id, so the six ids give a set of
		// six.
		assertEquals(6, new java.util.HashSet<Long>(List.of(a, b, c, d, f, g)).size());
		AndroidSound as = (AndroidSound) s.getInternalObject();
		Stream sc = as.streams.get(c), sg = as.streams.get(g);
		assertEquals(0.2f, sc.volume, 0); assertEquals(2, sc.pitch, 0); assertEquals(-1, sc.pan, 0);
		assertFalse(sc.looping); assertTrue(as.streams.get(d).looping);
		assertEquals(0.4f, sg.volume, 0); assertEquals(0.5f, sg.pitch, 0); assertEquals(1, sg.pan, 0);
		assertEquals(0.5f, as.streams.get(b).volume, 0); assertEquals(0.3f, as.streams.get(f).volume, 0);
		lgSound other = new lgSound();
		other.Initialize("snd/pop.ogg");
		// Streams are kept per sound: the seven plays of other don't count toward s, whose six
		// streams plus this play make seven.
		for (int i = 0; i < 7; i++) other.Play();
		s.Play();
		assertEquals(7, as.streams.size);
		// SetPan takes a pan and a volume, so stream a's volume becomes 0.75.
		s.SetLooping(a, true); s.SetPitch(a, 1.5f); s.SetPan(a, 0.25f, 0.75f); s.SetPriority(a, 3);
		Stream sa = as.streams.get(a);
		assertTrue(sa.looping); assertEquals(1.5f, sa.pitch, 0); assertEquals(0.25f, sa.pan, 0);
		assertEquals(0.75f, sa.volume, 0); assertEquals(3, sa.priority);
		s.SetVolume(a, 0.1f);
		assertEquals(0.1f, sa.volume, 0);
		s.Pause2(a);
		assertTrue(sa.paused); assertFalse(sc.paused);
		s.Resume2(a);
		assertFalse(sa.paused);
		// Pause and Resume without an id act on every stream of the sound, unlike Pause2 and
		// Resume2.
		s.Pause();
		assertTrue(sa.paused && sc.paused && sg.paused);
		s.Resume();
		assertFalse(sa.paused || sc.paused || sg.paused);
		// Stop2 removes only the given stream; Stop then removes all that remain.
		s.Stop2(a);
		assertNull(as.streams.get(a)); assertNotNull(as.streams.get(c));
		s.Stop();
		assertEquals(0, as.streams.size);
		s.dispose();
		assertFalse(s.IsInitialized());
	}

	@Test
	public void musicStateAndCompletedOnlyAtTheEndWithoutLoopingAndWithTheSub() {
		GdxHost host = GdxHost.start(AudioTest.class, "LG");
		lgMusic m = new lgMusic();
		m.Initialize(host.ba, "snd/dance_electro.ogg", "song");
		// Loading again without dispose throws; after dispose below, Initialize works again.
		assertThrows(RuntimeException.class, () -> m.Initialize(host.ba, "snd/trance.ogg", "song"));
		assertEquals(3, m.getDuration(), 0.001);
		m.setVolume(0.5f);
		// As with sounds, SetPan also sets the volume, replacing the 0.5 just set.
		m.SetPan(-0.5f, 0.8f);
		assertEquals(0.8f, m.getVolume(), 0);
		assertEquals(-0.5f, m.getInternalObject().getPan(), 0);
		m.Play();
		// Paused at about one second, the music neither advances nor completes during the
		// following three seconds.
		host.waitMs(1000);
		m.Pause();
		assertFalse(m.IsPlaying());
		assertEquals(1, m.getPosition(), 0.05);
		host.waitMs(3000);
		assertTrue(GdxHost.events.isEmpty());
		// From 2.5 s of the 3 s track, 400 ms is not enough to finish but 550 ms is; completion
		// resets the position to 0.
		m.setPosition(2.5f);
		m.Play();
		host.waitMs(400);
		assertTrue(m.IsPlaying() && GdxHost.events.isEmpty());
		host.waitMs(150);
		assertEquals(List.of("song_completed"), GdxHost.events);
		assertEquals(0, m.getPosition(), 0);
		m.setLooping(true);
		assertTrue(m.getLooping());
		m.Play();
		// Looping, 7 s of a 3 s track wraps twice to about 1 s and never completes, so events
		// keeps its single entry.
		host.waitMs(7000);
		assertTrue(m.IsPlaying());
		assertEquals(1, m.getPosition(), 0.05);
		m.Stop();
		assertEquals(0, m.getPosition(), 0);
		assertEquals(1, GdxHost.events.size());
		m.dispose();
		assertFalse(m.IsInitialized());
		// Neither the "NoSub" prefix, which has no matching sub, nor an empty prefix raises
		// anything when its track ends.
		m.Initialize(host.ba, "snd/trance.ogg", "NoSub");
		lgMusic plain = host.lg.Audio().NewMusic(host.ba, "snd/trance.ogg", "");
		m.Play();
		plain.Play();
		host.waitMs(3000);
		assertFalse(m.IsPlaying() || plain.IsPlaying());
		assertEquals(1, GdxHost.events.size());
	}
}
