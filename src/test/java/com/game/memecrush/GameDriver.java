package com.game.memecrush;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Drives the game as the launcher and the tests do: the real main activity, frames as time passes, touches
 * on the libGDX view, the back key through the activity and answers to its dialogs. */
class GameDriver {
	final ActivityController<main> controller;
	final main activity;
	private int soundsSeen;
	private int backKeys;
	/** The text of the last dialog that was answered. */
	String dialogText = "";

	GameDriver() {
		// Each start is a new process for the game: the first instance sets up the process BA again.
		main.isFirst = true;
		main.previousOne = null;
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		// Lets the first frames run before a test touches anything.
		waitMs(500);
	}

	/** Closes this activity (its frames stop) and starts the game again, as a new process. */
	GameDriver restart() {
		controller.pause().stop().destroy();
		return new GameDriver();
	}

	void waitMs(long ms) {
		// Frames run only as the main looper advances simulated time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs about n frames. */
	void frames(int n) {
		for (int i = 0; i < n; i++)
			waitMs(17);
	}

	View view() {
		return (View) activity._surface.getObject();
	}

	/** A tap at x,y in pixels of the libGDX view. */
	void touch(float x, float y) {
		long t = SystemClock.uptimeMillis();
		view().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		waitMs(20);
		view().dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
		waitMs(20);
	}

	/** A tap at a point of the game's virtual space (720 wide, y up). */
	void touchVirtual(float vx, float vy) {
		// View y grows downward while virtual y grows upward, so y is flipped as well as scaled.
		touch(vx * view().getWidth() / main._vpw, view().getHeight() - vy * view().getHeight() / main._vph);
	}

	/** A tap at x 360 just below the baseline at fy of the virtual height: where the game's buttons are. */
	void tap(double fy) {
		touchVirtual(360, (float) (main._vph * fy) - 5);
	}

	/** From the splash: the logo, START GAME, and frames until the board has landed. */
	void play() {
		tap(0.46);
		tap(0.5);
		// The board has landed once its offset is 0.
		while (main._offsety != 0)
			frames(1);
	}

	/** The back key; when a dialog opens, it is answered with the given button (DialogInterface.BUTTON_...). */
	void back(final int answer) {
		final long end = SystemClock.uptimeMillis() + 1000; // no dialog within a second: none comes
		// A retry left over from an earlier back key stops once a later key has been counted.
		final int key = ++backKeys;
		// Posted before the key so it runs while waitMs idles, after the dialog shows. It retries
		// every 5 ms.
		BA.handler.post(new Runnable() {
			public void run() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				if (key != backKeys) // a later back key answers its own dialog
					return;
				if (d == null || !d.isShowing()) {
					if (SystemClock.uptimeMillis() < end)
						BA.handler.postDelayed(this, 5);
					return;
				}
				dialogText = String.valueOf(shadowOf(d).getMessage());
				d.getButton(answer).performClick();
			}
		});
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitMs(50);
	}

	String screen() {
		if (!main._splashscreendone)
			return "splash";
		if (!main._gamerunning)
			return "menu";
		return main._gameover ? "game over" : "play";
	}

	/** The sounds played since the last call. */
	List<String> sounds() {
		List<String> all = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndroidAudio"))
			all.add(item.msg.replace("play ", ""));
		// Math.min covers a log with fewer items than already seen.
		List<String> since = new ArrayList<String>(all.subList(Math.min(soundsSeen, all.size()), all.size()));
		soundsSeen = all.size();
		return since;
	}

	/** The four values of settings.dat: sound, music, track, high score. */
	int[] settings() throws Exception {
		RandomAccessFile f = new RandomAccessFile();
		f.Initialize(Common.File.getDirInternal(), "settings.dat", true);
		// The four ints are stored at offsets 0, 10, 20 and 30.
		int[] values = {f.ReadInt(0), f.ReadInt(10), f.ReadInt(20), f.ReadInt(30)};
		f.Close();
		return values;
	}
}
