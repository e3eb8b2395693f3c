/*
 * Drives libGDX input through a host view and checks what reaches the app. The static methods
 * named with a prefix (IP, GD, V) act as the event subs of the processor or detector initialized
 * with that prefix. Each appends its arguments to the shared event list and returns whether it
 * handled the event. rec() adds a recording processor after them, so the list shows which events
 * were passed on. mt and key dispatch real Android events and then run a frame. events() compares
 * the list in order and then clears it.
 */
package anywheresoftware.b4a.libgdx.input;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.libgdx.GdxHost;
import anywheresoftware.b4a.libgdx.lgGdx;
import anywheresoftware.b4a.libgdx.scene2d.lgStage;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Input.Peripheral;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class InputTest {
	/**
	 * Subs and recorders all write to this one list, so the expected order is the order in which
	 * libGDX delivered the events.
	 */
	static final List<String> ev = GdxHost.events;
	/**
	 * mt and key use this host's view, so each test must assign it through GdxHost.start before
	 * calling them.
	 */
	static GdxHost h;

	/**
	 * Records the arguments as one string, e.g. log(true, "td", 10, 20, 0) adds "[td, 10, 20, 0]",
	 * and returns r as the sub's result; the void subs pass null.
	 */
	static Object log(Object r, Object... a) {
		ev.add(Arrays.toString(a));
		return r;
	}

	/**
	 * The return value decides whether later processors see the event: keydown returns true so the
	 * recorder never logs "r kd" after it, while keyup returns false so "r ku" follows.
	 */
	public static Object _ip_keydown(int k) { return log(true, "kd", k); }
	public static Object _ip_keyup(int k) { return log(false, "ku", k); }
	public static Object _ip_keytyped(char c) { return log(true, "kt", c); }
	public static Object _ip_touchdown(int x, int y, int p) { return log(true, "td", x, y, p); }
	public static void _ip_touchup(int x, int y, int p) { log(null, "tu", x, y, p); }
	public static Object _ip_touchdragged(int x, int y, int p) { return log(false, "tg", x, y, p); }
	public static void _gd_touchdown(float x, float y, int p) { log(null, "gtd", x, y, p); }
	public static Object _gd_tap(float x, float y, int n) { return log(true, "tap", x, y, n); }
	public static Object _gd_longpress(float x, float y) { return log(true, "long", x, y); }
	/**
	 * Only the signs are logged, since the exact fling velocities depend on timing.
	 */
	public static Object _gd_fling(float vx, float vy) { return log(false, "fling", vx > 0, vy == 0); }
	public static Object _gd_pan(float x, float y, float dx, float dy) { return log(true, "pan", x, y, dx, dy); }
	public static Object _gd_panstop(float x, float y, int p) { return log(false, "panstop", x, y, p); }
	public static Object _gd_pinch(Vector2 a, Vector2 b, Vector2 c, Vector2 d) { return log(false, "pinch", a, b, c, d); }
	public static Object _gd_zoom(float a, float b) { return log(true, "zoom", a, b); }
	/**
	 * The V subs are void, so they report nothing back and the event stays unhandled.
	 */
	public static void _v_keytyped(char c) { log(null, "v kt", c); }
	public static void _v_tap(float x, float y, int n) { log(null, "v tap", n); }

	/** A processor after the tested ones: it gets what they leave unhandled. */
	static InputAdapter rec() {
		// List.add always returns true, so the recorder marks every event it receives as handled.
		InputAdapter r = new InputAdapter() {
			public boolean keyDown(int k) { return ev.add("r kd"); }
			public boolean keyUp(int k) { return ev.add("r ku"); }
			public boolean keyTyped(char c) { return ev.add("r kt"); }
			public boolean touchDown(int x, int y, int p, int b) { return ev.add("r td"); }
			public boolean touchUp(int x, int y, int p, int b) { return ev.add("r tu"); }
			public boolean touchDragged(int x, int y, int p) { return ev.add("r tg"); }
		};
		// It is appended to the end of the multiplexer, so it only sees events that every
		// processor added before it leaves unhandled.
		lgGdx.InputProcessors.addProcessor(r);
		return r;
	}

	/** One MotionEvent for pointers 0..n-1 at x,y pairs, then a frame. */
	static void mt(int action, float... xy) {
		// Pointers come in x,y pairs; an odd trailing value is ignored.
		int n = xy.length / 2;
		PointerProperties[] pp = new PointerProperties[n];
		PointerCoords[] pc = new PointerCoords[n];
		for (int i = 0; i < n; i++) {
			pp[i] = new PointerProperties();
			// Each pointer id equals its index, so pointer i of the event becomes libGDX pointer
			// i.
			pp[i].id = i;
			pc[i] = new PointerCoords();
			pc[i].x = xy[2 * i];
			pc[i].y = xy[2 * i + 1];
		}
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same instant; meta and button state are 0 and precision
		// is 1.
		h.view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
		// The frame lets libGDX process the queued event before the caller asserts on it.
		h.frames(1);
	}

	static boolean key(int action, int code) {
		// The result is whether the view consumed the key, which is how the back-key catching is
		// checked.
		boolean r = h.view.dispatchKeyEvent(new KeyEvent(action, code));
		h.frames(1);
		return r;
	}

	static void events(String... expected) {
		assertEquals(Arrays.asList(expected), ev);
		ev.clear();
	}

	@Test
	public void polling() {
		h = GdxHost.start(InputTest.class, "LG");
		lgInput in = lgGdx.Input;
		h.touch(ACTION_DOWN, 10, 20);
		assertTrue(in.justTouched() && in.isTouched() && in.isTouchedp(0) && !in.isTouchedp(1) && in.getPressure() == 1);
		assertEquals("10 20", in.getX() + " " + in.getY());
		h.touch(ACTION_MOVE, 15, 27);
		assertFalse(in.justTouched());
		// The deltas are the moves since the down: 15 - 10 = 5 and 27 - 20 = 7.
		assertEquals("5 7", in.getDeltaX() + " " + in.getDeltaY());
		// The second pointer goes down at 40,50 while pointer 0 stays at 15,27; this counts as a
		// new touch.
		mt(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 15, 27, 40, 50);
		assertTrue(in.justTouched() && in.isTouchedp(1));
		mt(ACTION_MOVE, 15, 27, 43, 46);
		// Pointer 1 moved from 40,50 to 43,46, giving deltas 3 and -4; pointer 0 did not move, so
		// its delta is 0.
		assertEquals("43 46 3 -4 0", in.Xp(1) + " " + in.Yp(1) + " " + in.DeltaXp(1) + " " + in.DeltaYp(1) + " " + in.DeltaXp(0));
		mt(ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, 15, 27, 43, 46);
		assertTrue(in.isTouched() && !in.isTouchedp(1));
		h.touch(ACTION_UP, 15, 27);
		assertFalse(in.isTouched());

		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		assertTrue(in.isKeyPressed(Keys.ANY_KEY) && in.isKeyPressed(Keys.A) && in.isKeyJustPressed(Keys.A));
		// A frame with no key event clears the just-pressed state while the key stays held.
		h.frames(1);
		assertTrue(in.isKeyPressed(Keys.A) && !in.isKeyJustPressed(Keys.A));
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
		assertFalse(in.isKeyPressed(Keys.ANY_KEY));

		// Uncaught, the back key is not consumed; once catching is on, its key-up is.
		assertFalse(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		in.setCatchBackKey(true);
		in.setCatchMenuKey(true);
		assertTrue(in.getCatchBackKey() && in.isCatchMenuKey() && key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		InputMethodManager m = (InputMethodManager) h.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		in.setOnscreenKeyboardVisible(true);
		assertTrue(shadowOf(m).isSoftInputVisible());
		in.setOnscreenKeyboardVisible(false);
		assertFalse(shadowOf(m).isSoftInputVisible());

		Vibrator v = (Vibrator) h.activity.getSystemService(Context.VIBRATOR_SERVICE);
		in.vibrate(300);
		assertEquals(300, shadowOf(v).getMilliseconds());
		in.cancelVibrate();
		assertFalse(shadowOf(v).isVibrating());

		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		assertEquals(90, in.getRotation());
		// In this environment the sensors read zero and the accelerometer is unavailable; with
		// rotation 90 the native orientation is reported as landscape.
		assertEquals("0.0 0.0 0.0 0.0 false Landscape", in.getAccelerometerX() + " " + in.getAccelerometerZ() + " "
				+ in.getAzimuth() + " " + in.getRoll() + " " + in.isAccelerometerAvailable() + " " + in.getNativeOrientation());
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_180);
		assertEquals(lgInput.ORIENTATION_Portrait, in.getNativeOrientation());
		assertTrue(in.isPeripheralAvailable(Peripheral.MultitouchScreen) && !in.isPeripheralAvailable(Peripheral.Compass));
		assertTrue(in.isPeripheralAvailable(lgInput.PERIPHERAL_Vibrator));
		// Vibrator availability follows the device, so switching off its vibrator flips the
		// result.
		shadowOf(v).setHasVibrator(false);
		assertFalse(in.isPeripheralAvailable(lgInput.PERIPHERAL_Vibrator));
	}

	@Test
	public void processor() {
		h = GdxHost.start(InputTest.class, "LG");
		new lgInputProcessor().Initialize(h.ba, "IP");
		rec();
		h.touch(ACTION_DOWN, 10, 20);
		h.touch(ACTION_MOVE, 12, 20);
		h.touch(ACTION_UP, 12, 20);
		// Trace: touchdown returns true, so no "r td"; touchdragged returns false, so "r tg"
		// follows; touchup is void (null), so "r tu" follows.
		events("[td, 10, 20, 0]", "[tg, 12, 20, 0]", "r tg", "[tu, 12, 20, 0]", "r tu");
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
		// 29 is the key code for A; keydown is handled, keyup is not, and the typed 'a' comes
		// after the key-up, as the sequence shows.
		events("[kd, 29]", "[ku, 29]", "r ku", "[kt, a]");
		// The initialized processor is first in the list; with no scrolled sub it reports the
		// scroll as unhandled.
		assertFalse(lgGdx.InputProcessors.getProcessors().first().scrolled(0, 1));
	}

	@Test
	public void gestures() throws Exception {
		h = GdxHost.start(InputTest.class, "LG");
		// The later steps depend on these values: the second tap counts as tap 2, a 300 ms hold is
		// a long press, and a quick move-and-release still counts as a fling.
		new lgGestureDetector().Initialize2(h.ba, 20, 9, 0.05f, Integer.MAX_VALUE, "GD");
		rec();
		h.touch(ACTION_DOWN, 10, 20);
		h.touch(ACTION_UP, 10, 20);
		h.touch(ACTION_DOWN, 10, 20);
		h.touch(ACTION_UP, 10, 20);
		// The tap sub returns true and consumes the release, so no "r tu" appears; the second tap
		// within the window reports count 2.
		events("[gtd, 10.0, 20.0, 0]", "r td", "[tap, 10.0, 20.0, 1]", "[gtd, 10.0, 20.0, 0]", "r td", "[tap, 10.0, 20.0, 2]");
		h.touch(ACTION_DOWN, 10, 20);
		// Real time must pass for a long press, and the two frames let the detector notice it
		// before the release.
		Thread.sleep(300);
		h.frames(2);
		h.touch(ACTION_UP, 10, 20);
		// After a long press the release still reaches the recorder.
		events("[gtd, 10.0, 20.0, 0]", "r td", "[long, 10.0, 20.0]", "r tu");
		h.touch(ACTION_DOWN, 10, 20);
		h.touch(ACTION_MOVE, 100, 20);
		h.touch(ACTION_UP, 150, 20);
		// The pan delta is 100 - 10 = 90; panstop and fling return false, so the release reaches
		// the recorder.
		events("[gtd, 10.0, 20.0, 0]", "r td", "[pan, 100.0, 20.0, 90.0, 0.0]", "[panstop, 150.0, 20.0, 0]", "[fling, true, true]", "r tu");
		mt(ACTION_DOWN, 0, 0);
		mt(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 0, 0, 30, 40);
		// The downs are dropped so that only the move's events are checked.
		ev.clear();
		mt(ACTION_MOVE, 0, 0, 60, 80);
		// One two-pointer move is handled pointer by pointer, so pinch and zoom fire twice: after
		// pointer 0 (distance 50 to 50), then after pointer 1 moves from 30,40 to 60,80 (distance
		// 50 to 100, from 3-4-5 triangles); zoom returns true, so no "r tg".
		events("[pinch, (0.0,0.0), (30.0,40.0), (0.0,0.0), (30.0,40.0)]", "[zoom, 50.0, 50.0]",
				"[pinch, (0.0,0.0), (30.0,40.0), (0.0,0.0), (60.0,80.0)]", "[zoom, 50.0, 100.0]");
		mt(ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, 0, 0, 60, 80);
		events("r tu");
	}

	@Test
	public void keptProcessors() {
		h = GdxHost.start(InputTest.class, "LG");
		lgInput in = lgGdx.Input;
		Array<InputProcessor> ps = lgGdx.InputProcessors.getProcessors();
		InputAdapter a = rec(), b = rec();
		new lgGestureDetector().Initialize(h.ba, "GD");
		InputProcessor g = in.getGestureDetector();
		lgStage s = new lgStage();
		s.Initialize2(h.ba, 100, 100, false, "ST");
		in.setInputProcessor(a);
		new lgInputProcessor().Initialize(h.ba, "IP");
		InputProcessor p = ps.peek();
		// After the IP processor is initialized, a is gone and the list holds b, the detector, the
		// stage and the new processor, in that order.
		assertEquals(Arrays.asList(b, g, s, p), Arrays.asList(ps.toArray(InputProcessor.class)));
		// The app's input processor is the shared multiplexer, not any single processor.
		assertSame(lgGdx.InputProcessors, lgGdx.App().getInput().getInputProcessor());
		new lgInputProcessor().Initialize(h.ba, "IP");
		new lgGestureDetector().Initialize(h.ba, "GD");
		// A second processor and detector leave this order; the first detector is removed and the
		// new one is last.
		assertEquals(Arrays.asList(s, p, ps.get(2), in.getGestureDetector()), Arrays.asList(ps.toArray(InputProcessor.class)));
		assertNotSame(g, ps.peek());
		// The processor reported as the input processor stays the first one initialized.
		assertSame(p, in.getInputProcessor());
		assertSame(s, in.getStageInputProcessor());
	}

	@Test
	public void missingSubs() {
		h = GdxHost.start(InputTest.class, "LG");
		// No subs exist for the prefix "none", so every event, including the typed key, falls
		// through to the recorder.
		new lgInputProcessor().Initialize(h.ba, "none");
		new lgGestureDetector().Initialize(h.ba, "none");
		rec();
		h.touch(ACTION_DOWN, 10, 20);
		h.touch(ACTION_UP, 10, 20);
		h.touch(ACTION_DOWN, 10, 20);
		h.touch(ACTION_MOVE, 100, 20);
		h.touch(ACTION_UP, 100, 20);
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
		events("r td", "r tu", "r td", "r tg", "r tu", "r kd", "r ku", "r kt");
	}

	@Test
	public void subsThatReturnNothingLeaveTheEventUnhandled() {
		h = GdxHost.start(InputTest.class, "LG");
		new lgInputProcessor().Initialize(h.ba, "V");
		new lgGestureDetector().Initialize(h.ba, "V");
		rec();
		h.touch(ACTION_DOWN, 10, 20);
		h.touch(ACTION_UP, 10, 20);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
		// Only tap and keytyped have V subs; being void, they leave those events unhandled, so the
		// recorder also sees "r tu" and "r kt".
		events("r td", "[v tap, 1]", "r tu", "r ku", "[v kt, a]", "r kt");
	}
}
