package com.game.memecrush;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Starts the game in Robolectric, its host here, and plays the steps of -Dsteps, separated by ';':
 * "wait N" (seconds), "touch X,Y" (pixels of the game's view), "back", "back yes", "back no" (the back key and
 * the answer to the dialog it opens). After each step it prints what the game shows. Not part of the test run:
 * mvn -q test -Dtest=Launcher -Dsteps="wait 2; touch 60,200; wait 1; touch 160,210" */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void run() throws Exception {
		GameDriver game = new GameDriver();
		System.out.println("view " + game.view().getWidth() + "x" + game.view().getHeight());
		report(game, "start");
		// Without -Dsteps, it only waits a second.
		for (String step : System.getProperty("steps", "wait 1").split(";")) {
			// Splitting on spaces and commas turns "touch 60,200" into three words.
			String[] words = step.trim().split("[ ,]+");
			if (words[0].equals("wait"))
				game.waitMs((long) (Double.parseDouble(words[1]) * 1000));
			else if (words[0].equals("touch"))
				game.touch(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			else if (words[0].equals("back"))
				game.back(words.length > 1 && words[1].equals("no") ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE);
			else
				throw new IllegalArgumentException("unknown step: " + step);
			report(game, step.trim());
		}
	}

	private void report(GameDriver game, String step) throws Exception {
		main m = game.activity;
		System.out.println("== " + step + " -> screen: " + game.screen() + (m.isFinishing() ? " (activity finished)" : ""));
		System.out.println("   score " + main._score + ", high score " + main._highscore + ", time left " + Math.round(main._countdown));
		System.out.println("   buttons: " + m._btn_sound.text + " | " + m._btn_music.text + " | " + m._btn_chgmusic.text);
		System.out.println("   sounds: " + game.sounds());
		if (!game.dialogText.isEmpty())
			System.out.println("   dialog: " + game.dialogText);
		// Cleared so a dialog is printed only for the step that answered it.
		game.dialogText = "";
		// getNextStartedActivity takes the intent off Robolectric's queue, so each started
		// activity is printed once.
		Intent started = Shadows.shadowOf(m).getNextStartedActivity();
		if (started != null)
			System.out.println("   started: " + started.getAction() + " " + started.getDataString());
		System.out.println("   settings.dat: " + Arrays.toString(game.settings()));
	}
}
