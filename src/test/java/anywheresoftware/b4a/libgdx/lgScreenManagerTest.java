/*
 * Checks that the screen manager forwards lifecycle events to its current screen. The app's create
 * sub builds the manager, adds two screens with the prefixes SA and SB, and shows the first. While
 * a screen is current, it gets show, hide, resize, render, pause and resume instead of the app's
 * own subs; with no screen set, the app's subs get them again. Every sub records into the shared
 * event list, which each test compares as one sequence.
 */
package anywheresoftware.b4a.libgdx;

import static anywheresoftware.b4a.libgdx.LibGDXTest.ev;
import static org.junit.Assert.*;

import android.view.View;

import anywheresoftware.b4a.libgdx.lgScreenManager.lgScreen;

import com.badlogic.gdx.Gdx;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class lgScreenManagerTest {
	/**
	 * The static fields let the static subs reach the host and manager built during the test.
	 */
	static GdxHost h;
	static lgScreenManager sm;
	static lgScreen a, b;
	static float delta;

	/** The caller sets its screens up in create and shows the first one. */
	public static void _lg_create() {
		ev("create");
		sm = new lgScreenManager();
		sm.Initialize(h.lg);
		a = sm.AddScreen(h.ba, "SA");
		b = sm.AddScreen(h.ba, "SB");
		sm.setCurrentScreen(a);
	}
	public static void _lg_resize(int w, int hh) { ev("resize"); }
	public static void _lg_render() { ev("render"); }
	public static void _lg_pause() { ev("pause"); }
	public static void _sa_show() { ev("a show"); }
	public static void _sa_hide() { ev("a hide"); }
	public static void _sa_resize(int w, int hh) { ev("a resize " + w + "x" + hh); }
	public static void _sa_render(float d) { delta = d; ev("a render"); }
	public static void _sa_pause() { ev("a pause"); }
	public static void _sa_resume() { ev("a resume"); }
	public static void _sb_show() { ev("b show"); }
	public static void _sb_hide() { ev("b hide"); }
	public static void _sb_resize(int w, int hh) { ev("b resize " + w + "x" + hh); }
	public static void _sb_render(float d) { ev("b render"); }

	/**
	 * The view is initialized with the LG prefix so the _lg_ subs run; three frames run create,
	 * the first resize and a render.
	 */
	static void start() {
		h = new GdxHost(lgScreenManagerTest.class);
		h.activity.setContentView(h.view = (View) h.lg.InitializeView(h.ba, "LG").getObject());
		h.frames(3);
	}

	@Test
	public void theCurrentScreenGetsTheEventsUntilNone() {
		start();
		String size = Gdx.graphics.getWidth() + "x" + Gdx.graphics.getHeight();
		// With a screen current, the app's own resize and render subs are not called.
		assertEquals(List.of("create", "a show", "a resize " + size, "a render"), ev);
		// The delta handed to the screen's render is the graphics delta time of that frame.
		assertTrue(delta > 0 && delta == Gdx.graphics.getDeltaTime());
		h.lg.Pause();
		h.lg.Resume();
		h.frames(1);
		// The new layout size reaches the current screen as a resize.
		h.view.layout(0, 0, 100, 50);
		h.frames(1);
		// Switching hides the old screen, then shows the new one and resizes it to the current
		// size.
		sm.setCurrentScreen(b);
		assertSame(b, sm.getCurrentScreen());
		h.frames(1);
		// With no screen, the app's own render and pause subs get the events.
		sm.setCurrentScreen(null);
		h.frames(1);
		h.lg.Pause();
		assertEquals(List.of("create", "a show", "a resize " + size, "a render", "a pause", "a resume", "a render", "a resize 100x50",
				"a render", "a hide", "b show", "b resize 100x50", "b render", "b hide", "render", "pause"), ev);
	}

	@Test
	public void sameScreenTwiceAndRemovedWhileCurrent() {
		start();
		ev.clear();
		// Setting the current screen again raises no hide or show.
		sm.setCurrentScreen(a);
		// Removing succeeds once; the screen keeps getting renders while it is still current.
		assertTrue(sm.RemoveScreen(a));
		assertFalse(sm.RemoveScreen(a));
		h.frames(1);
		assertEquals(List.of("a render"), ev);
	}
}
