/*
 * Plays rounds from the menu through GameDriver and reads the game's static state and grid to
 * check scoring, sounds, timing and the game-over box. Each test lets the board land, then board()
 * overwrites the cell types so the test knows every group, and cell() taps a cell's centre, 90
 * virtual units apart from (145, 120). The scores asserted fit n × (n - 1) for a group of n: 6 for
 * 3, 20 for 5 and 30 for 6.
 */
package com.game.memecrush;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G4 play and G5 game over, on a board set up so that the only groups are those of type 5 given. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	main m;

	/** No two neighbours share a type (1 to 4), except the cells x,y,x,y,... made type 5. */
	void board(int... cells) {
		// Types 1 + (x + 2y) % 4 differ by 1 mod 4 across a row and by 2 mod 4 up a column, so no
		// two neighbours match.
		for (int x = 0; x < 6; x++)
			for (int y = 0; y < 9; y++)
				m._grid[x][y].typ = 1 + (x + 2 * y) % 4;
		for (int i = 0; i < cells.length; i += 2)
			m._grid[cells[i]][cells[i + 1]].typ = 5;
	}

	void cell(GameDriver game, int x, int y) {
		game.touchVirtual(145 + 90 * x, 120 + 90 * y);
	}

	@Test
	public void boardDropsInAndAGroupPopsByItselfAndFillsUp() {
		GameDriver game = new GameDriver();
		m = game.activity;
		game.tap(0.46);
		game.tap(0.5);
		game.frames(5);
		// Five frames in, the board is still falling into place.
		assertTrue(main._offsety > 0 && main._offsety < main._vph);
		game.sounds();
		// A touch while the board is falling selects nothing.
		cell(game, 2, 0);
		assertEquals(0, main._selected);
		while (main._offsety != 0)
			game.frames(1);
		assertEquals(Arrays.asList("snd/ting.ogg"), game.sounds());
		assertEquals(60, main._countdown, 0.5);
		board(0, 0, 1, 0, 1, 1);
		cell(game, 0, 0);
		// The L of (0,0), (1,0) and (1,1) is one group of three; (0,1) keeps type 3 and stays out
		// of it.
		assertEquals(3, main._selected);
		assertTrue(m._grid[1][0].selected && m._grid[1][1].selected && !m._grid[0][1].selected);
		assertEquals(Arrays.asList("snd/select.ogg"), game.sounds());
		// The group pops by itself some time between 12 and 27 frames after the selection.
		game.frames(12);
		assertEquals(0, main._score);
		game.frames(15);
		assertEquals(6, main._score);
		assertEquals(Arrays.asList("snd/pop.ogg"), game.sounds());
		assertEquals(3, m._deadspritelist.getSize());
		assertEquals(2, ((main._typscore) m._scoreslist.Get(0)).amount);
		game.frames(100);
		// Refilling drops the cell at (0,1), of type 1 + 2 % 4 = 3, to the bottom of column 0, and
		// the cell at (1,2), of type 1 + 5 % 4 = 2, to the bottom of column 1.
		assertEquals(3, m._grid[0][0].typ); // from the cells above
		assertEquals(2, m._grid[1][0].typ);
		for (main._typcell[] column : m._grid)
			for (main._typcell c : column)
				assertTrue(c.typ > 0 && c.dy == 0);
		assertEquals(0, m._deadspritelist.getSize() + m._scoreslist.getSize());
		// About two of the 60 seconds have gone by.
		assertEquals(58, main._countdown, 0.5);
	}

	@Test
	public void loneCellsAndTouchesOffTheBoardSelectNothingAndASecondTapPopsAtOnce() {
		GameDriver game = new GameDriver();
		m = game.activity;
		game.play();
		board(0, 0, 1, 0, 2, 0, 3, 0, 4, 0);
		game.sounds();
		// x 700 is right of the last column and y 900 is above the top row, so neither touch
		// selects anything.
		game.touchVirtual(700, 120);
		game.touchVirtual(145, 900);
		assertEquals(0, main._selected);
		cell(game, 3, 5);
		// A cell with no neighbour of its own type is not selected, and nothing pops.
		assertFalse(m._grid[3][5].selected);
		game.frames(30);
		assertEquals(0, main._score);
		assertEquals(Collections.emptyList(), game.sounds());
		cell(game, 0, 0);
		// A second tap inside the selected group pops it at once: five cells give 20.
		cell(game, 4, 0);
		assertEquals(20, main._score);
		assertEquals(Arrays.asList("snd/select.ogg", "snd/pop.ogg"), game.sounds());
		game.frames(30);
		board(0, 0, 1, 0, 2, 0, 3, 0, 4, 0, 5, 0);
		// Six in a row pop with superpop instead of pop and add 30.
		cell(game, 5, 0);
		game.frames(25);
		assertEquals(50, main._score);
		assertEquals(Arrays.asList("snd/select.ogg", "snd/superpop.ogg"), game.sounds());
	}

	@Test
	public void timeRunsOutWithWarningsThenTheBoxWithANewHighScore() throws Exception {
		GameDriver game = new GameDriver();
		m = game.activity;
		game.play();
		board(0, 0, 1, 0, 2, 0);
		cell(game, 0, 0);
		// The second tap pops the group at once, making the score 6.
		cell(game, 0, 0);
		game.sounds();
		game.waitMs(50000);
		assertEquals(Collections.emptyList(), game.sounds());
		game.waitMs(9700);
		// Ten warnings sound after the first 50 seconds and before the time runs out.
		assertEquals(Collections.nCopies(10, "snd/warning.ogg"), game.sounds());
		assertEquals("play", game.screen());
		game.waitMs(500);
		assertEquals("game over", game.screen());
		// A score above the old high score of 0 adds the fanfare and is saved as the fourth value
		// of settings.dat.
		assertEquals(Arrays.asList("snd/applause.ogg", "snd/fanfare.ogg"), game.sounds());
		assertEquals(6, main._highscore);
		assertEquals(6, game.settings()[3]);
		game.tap(0.45);
		// A tap right at game over is ignored; after 100 frames the same place starts a new round.
		assertEquals("game over", game.screen());
		game.frames(100);
		game.tap(0.45);
		assertEquals("play", game.screen());
		assertEquals(0, main._score);
		assertEquals(60, main._countdown, 0.1);
		while (main._offsety != 0)
			game.frames(1);
		// Setting the time nearly to zero ends the round within ten frames.
		main._countdown = 0.1f;
		main._warningcount = 0;
		game.frames(10);
		assertEquals("game over", game.screen());
		// The sounds are the button, the landing board and the applause; a score of 0 is no new
		// high score, so there is no fanfare.
		assertEquals(Arrays.asList("snd/select.ogg", "snd/ting.ogg", "snd/applause.ogg"), game.sounds());
		assertEquals(6, main._highscore);
		game.tap(0.38);
		assertEquals("game over", game.screen());
		game.frames(100);
		game.tap(0.38);
		// The lower button of the box leads back to the menu, again only once the box has been up
		// for some frames.
		assertEquals("menu", game.screen());
	}
}
