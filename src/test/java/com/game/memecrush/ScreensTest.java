/*
 * Drives the splash and the menu with taps at fractions of the virtual height. It reads the screen
 * shown from the game's static flags and the saved settings from settings.dat. Each test starts
 * the game afresh with GameDriver, and restart() gives a new process within one test.
 */
package com.game.memecrush;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G2 splash and G3 menu, touched as a player does. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void splashClosesByItselfAfter550FramesUnlessTouched() {
		GameDriver game = new GameDriver();
		// The splash is still shown at 545 frames and is gone ten frames later.
		while (main._frames < 545)
			game.frames(1);
		assertEquals("splash", game.screen());
		game.frames(10);
		assertEquals("menu", game.screen());
		game = game.restart();
		game.tap(0.66); // no button there: the countdown stops
		while (main._frames < 1250)
			game.frames(10);
		assertEquals("splash", game.screen());
		game.tap(0.46); // the logo
		assertEquals("menu", game.screen());
		game = game.restart();
		// Back on the splash goes straight to the menu without a dialog, so the answer 0 is never
		// used.
		game.back(0);
		assertEquals("menu", game.screen());
		assertEquals("", game.dialogText);
	}

	@Test
	public void splashSwitchesTrackResetsHighScoreAndStartsTheCredits() throws Exception {
		GameDriver game = new GameDriver();
		main m = game.activity;
		main._highscore = 50;
		game.sounds();
		// The track button switches to track 2 and plays it at once; the change saves every
		// setting, including the high score of 50 set just before.
		game.tap(0.76);
		game.frames(2);
		assertEquals(">> Music Track 2", m._btn_chgmusic.text);
		assertSame(m._snd_music2, m._snd_music);
		assertTrue(m._snd_music2.IsPlaying() && !m._snd_music1.IsPlaying());
		assertEquals(Arrays.asList("snd/select.ogg", "snd/trance.ogg"), game.sounds());
		assertArrayEquals(new int[] {1, 1, 2, 50}, game.settings());
		game.tap(0.76);
		assertEquals(">> Music Track 1", m._btn_chgmusic.text);
		assertSame(m._snd_music1, m._snd_music);
		// This button sets the high score back to 0 and saves it.
		game.tap(0.85);
		assertEquals(0, main._highscore);
		assertArrayEquals(new int[] {1, 1, 1, 0}, game.settings());
		// These two buttons each start an activity with a link and leave the splash showing.
		game.tap(0.23);
		assertEquals("market://search?q=pub:Sample Studio", shadowOf(m).getNextStartedActivity().getDataString());
		game.tap(0.16);
		assertEquals("http://www.studio.example/tech", shadowOf(m).getNextStartedActivity().getDataString());
		assertEquals("splash", game.screen());
	}

	@Test
	public void menuButtonsSwitchSoundAndMusicAndLeaveTheMenu() throws Exception {
		GameDriver game = new GameDriver();
		main m = game.activity;
		game.tap(0.46);
		game.sounds();
		game.tap(0.35);
		assertEquals("Sound Off", m._btn_sound.text);
		// The select sound is still heard on the tap that turns sound off.
		assertEquals(Arrays.asList("snd/select.ogg"), game.sounds());
		assertArrayEquals(new int[] {0, 1, 1, 0}, game.settings());
		game.tap(0.28);
		game.frames(5);
		assertEquals("Music Off", m._btn_music.text);
		assertFalse(m._snd_music.IsPlaying());
		// With sound off, the music tap plays no select sound.
		assertEquals(0, game.sounds().size());
		assertArrayEquals(new int[] {0, 0, 1, 0}, game.settings());
		game.tap(0.35);
		game.tap(0.28);
		assertEquals("Sound On", m._btn_sound.text);
		assertEquals("Music On", m._btn_music.text);
		assertTrue(m._snd_music.IsPlaying());
		// Turning both back on plays two select sounds and restarts track 1.
		assertEquals(Arrays.asList("snd/select.ogg", "snd/select.ogg", "snd/dance_electro.ogg"), game.sounds());
		assertArrayEquals(new int[] {1, 1, 1, 0}, game.settings());
		// This button returns from the menu to the splash.
		game.tap(0.15);
		assertEquals("splash", game.screen());
		game.tap(0.46);
		game.tap(0.5);
		assertEquals("play", game.screen());
	}
}
