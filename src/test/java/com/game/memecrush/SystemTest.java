/*
 * Checks how the game deals with the device: the back key and its dialogs, the banner's place
 * below the game view, the ad that becomes ready again after Show, pausing and resuming the
 * frames, and settings kept across a restart. log() gathers the messages under the log tag BA,
 * which the ad and lifecycle checks search.
 */
package com.game.memecrush;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** G6 back key, G7 pause and resume, G8 ads, G9 settings: the game's dealings with the device. */
@RunWith(RobolectricTestRunner.class)
public class SystemTest {

	static List<String> log() {
		List<String> l = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BA"))
			l.add(item.msg);
		return l;
	}

	@Test
	public void backAsksBeforeLeavingPlayAndBeforeExiting() {
		GameDriver game = new GameDriver();
		main m = game.activity;
		game.play();
		game.sounds();
		game.back(BUTTON_NEGATIVE);
		// In play the back key asks first; answering no keeps the round going, and its countdown
		// keeps running.
		assertEquals("Return to main menu?", game.dialogText);
		assertEquals("play", game.screen());
		assertEquals(Arrays.asList("snd/select.ogg", "snd/select.ogg"), game.sounds());
		float left = main._countdown;
		game.frames(10);
		assertTrue(main._countdown < left);
		game.back(BUTTON_POSITIVE);
		assertEquals("menu", game.screen());
		game.tap(0.5);
		main._countdown = 0.1f;
		game.frames(100);
		game.dialogText = "";
		// At game over the back key goes to the menu without a dialog.
		game.back(BUTTON_POSITIVE);
		assertEquals("", game.dialogText);
		assertEquals("menu", game.screen());
		game.back(BUTTON_NEGATIVE);
		// On the menu the back key asks to exit, and answering no keeps the activity.
		assertEquals("Do you want to Exit ?", game.dialogText);
		assertFalse(m.isFinishing());
		game.frames(2);
		assertEquals("menu", game.screen());
		game.back(BUTTON_POSITIVE);
		assertTrue(m.isFinishing());
		// After the exit the log holds "I Opened", the line that showing _iad also writes, as the
		// next test checks.
		assertTrue(log().contains("I Opened"));
	}

	@Test
	public void bannerMakesRoomAndTheInterstitialReloads() {
		GameDriver game = new GameDriver();
		main m = game.activity;
		View banner = m._b.getObject();
		// The game view is shortened by the banner's height, and the banner sits just below it.
		assertEquals(m.layout.getHeight() - banner.getHeight(), game.view().getHeight());
		assertEquals(game.view().getHeight(), banner.getTop());
		assertTrue(m._iad.getReady());
		m._iad.Show();
		assertFalse(m._iad.getReady());
		game.waitMs(20);
		// Within 20 ms of Show, _iad is ready again.
		assertTrue(m._iad.getReady());
		List<String> l = log();
		assertEquals(Arrays.asList("B received", "Activity Changed", "I Received", "I Received", "I Opened", "I Received", "I Received"),
				l.subList(l.indexOf("B received"), l.size()));
	}

	@Test
	public void pauseStopsTheFramesAndResumeGoesOn() {
		GameDriver game = new GameDriver();
		// Level 3 is the libGDX debug log level.
		game.activity._lgdx.setLogLevel(3);
		game.controller.pause();
		int frames = main._frames;
		game.waitMs(500);
		// No frame runs while the activity is paused.
		assertEquals(frames, main._frames);
		assertTrue(log().contains("---- PAUSE ----"));
		game.controller.resume();
		game.waitMs(500);
		// More than 20 frames in 500 ms show that the frames run again after resume.
		assertTrue(main._frames > frames + 20);
		assertTrue(log().contains("---- RESUME ----"));
	}

	@Test
	public void settingsAreSavedAndReadBackAtTheNextStart() throws Exception {
		GameDriver game = new GameDriver();
		game.tap(0.46);
		game.tap(0.35);
		game.tap(0.28);
		game.tap(0.15);
		main._highscore = 77;
		game.tap(0.76);
		// The track change saves all four values at once: sound off, music off, track 2 and the
		// high score of 77 set directly.
		assertArrayEquals(new int[] {0, 0, 2, 77}, game.settings());
		game = game.restart();
		main m = game.activity;
		assertEquals(77, main._highscore);
		assertEquals(Arrays.asList("Sound Off", "Music Off", ">> Music Track 2"), Arrays.asList(m._btn_sound.text, m._btn_music.text, m._btn_chgmusic.text));
		assertSame(m._snd_music2, m._snd_music);
		// Track 2 is loaded but stays silent because music is off.
		assertFalse(m._snd_music.IsPlaying());
		assertArrayEquals(new int[] {0, 0, 2, 77}, game.settings());
	}
}
