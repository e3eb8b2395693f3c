/*
 * Starts the game and, after ten frames, checks the first screen. The splash must be showing, with
 * the libGDX host, the images, the frame arrays, the font and the sounds all initialized. The
 * first music track must be playing, and settings.dat must hold the defaults: sound on, music on,
 * track 1 and a high score of 0.
 */
package com.game.memecrush;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void startShowsTheSplashWithEverythingLoadedAndDefaultSettings() throws Exception {
		GameDriver game = new GameDriver();
		game.frames(10);
		main m = game.activity;
		assertEquals("splash", game.screen());
		assertTrue(m._lgdx.IsInitialized());
		assertTrue(m._img_sprites.IsInitialized() && m._img_logo.IsInitialized() && m._img_gobacking.IsInitialized());
		assertEquals(5, m._spriteframes[0].length);
		assertEquals(4, m._img_blineframes[0].length);
		assertTrue(m._bitmapfont.IsInitialized());
		assertTrue(m._snd_pop.IsInitialized() && m._snd_fanfare.IsInitialized());
		assertTrue(m._snd_music1.IsInitialized() && m._snd_music2.IsInitialized());
		assertTrue(m._snd_music.IsPlaying());
		assertArrayEquals(new int[] {1, 1, 1, 0}, game.settings());
		assertEquals(">> Music Track 1", m._btn_chgmusic.text);
	}
}
