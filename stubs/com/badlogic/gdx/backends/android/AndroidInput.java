// The library's edition of libGDX's Android backend: the input, with touches and keys from the renderer's view (sensors are plain device values; vibration goes to the device's vibrator).
package com.badlogic.gdx.backends.android;

import java.util.ArrayList;
import java.util.Arrays;

import android.content.Context;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.IntSet;

/**
 * The touch and key state changes as the events arrive; the events are queued and handed to the input processor
 * at the start of the next frame, which is also when justTouched() and isKeyJustPressed() change.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
	static final int POINTERS = 20, KEYS = 260;
	static final int TOUCH_DOWN = 0, TOUCH_UP = 1, TOUCH_DRAGGED = 2, KEY_DOWN = 3, KEY_UP = 4, KEY_TYPED = 5;
	/**
	 * Only set by hand here; libGDX sets it when the device has an accelerometer and the
	 * configuration uses it.
	 */
	public boolean accelerometerAvailable = false;
	final AndroidGraphics graphics;
	final int[] x = new int[POINTERS], y = new int[POINTERS], deltaX = new int[POINTERS], deltaY = new int[POINTERS], ids = new int[POINTERS];
	final boolean[] touched = new boolean[POINTERS], keys = new boolean[KEYS], justPressed = new boolean[KEYS];
	final IntSet caught = new IntSet();
	/** Queued events: type, then x, y, pointer or key code, or character, then the time in nanoseconds. */
	ArrayList<long[]> events = new ArrayList<long[]>();
	InputProcessor processor;
	boolean justTouched;
	long currentEventTime;

	public AndroidInput(AndroidGraphics graphics) {
		this.graphics = graphics;
		Arrays.fill(ids, -1);
		View view = graphics.view;
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		int action = e.getActionMasked();
		boolean down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
		boolean up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL;
		if (!down && !up && action != MotionEvent.ACTION_MOVE) return true;
		for (int i = 0; i < e.getPointerCount(); i++) {
			// A down or an up is about one pointer; a move or a cancel is about all of them.
			if ((down || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) && i != e.getActionIndex()) continue;
			int p = down ? getFreePointerIndex() : pointerOf(e.getPointerId(i));
			if (p < 0) continue;
			int nx = (int) e.getX(i), ny = (int) e.getY(i);
			deltaX[p] = down ? 0 : nx - x[p];
			deltaY[p] = down ? 0 : ny - y[p];
			x[p] = nx;
			y[p] = ny;
			touched[p] = !up;
			ids[p] = up ? -1 : e.getPointerId(i);
			events.add(new long[] { down ? TOUCH_DOWN : up ? TOUCH_UP : TOUCH_DRAGGED, nx, ny, p, e.getEventTime() * 1000000L });
		}
		graphics.requestRendering();
		return true;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent e) {
		if (keyCode < 0 || keyCode >= KEYS) return false;
		long time = e.getEventTime() * 1000000L;
		if (e.getAction() == KeyEvent.ACTION_DOWN && e.getRepeatCount() == 0) {
			keys[keyCode] = true;
			events.add(new long[] { KEY_DOWN, keyCode, 0, 0, time });
		} else if (e.getAction() == KeyEvent.ACTION_UP) {
			keys[keyCode] = false;
			events.add(new long[] { KEY_UP, keyCode, 0, 0, time });
			events.add(new long[] { KEY_TYPED, keyCode == KeyEvent.KEYCODE_DEL ? '\b' : e.getUnicodeChar(), 0, 0, time });
		}
		graphics.requestRendering();
		return isCatchKey(keyCode);
	}

	/** Called by the renderer at the start of each frame. */
	void processEvents() {
		ArrayList<long[]> queued = events;
		events = new ArrayList<long[]>();
		justTouched = false;
		Arrays.fill(justPressed, false);
		boolean touches = false;
		for (long[] e : queued) {
			int type = (int) e[0], a = (int) e[1], b = (int) e[2], c = (int) e[3];
			currentEventTime = e[4];
			touches |= type <= TOUCH_DRAGGED;
			if (type == TOUCH_DOWN) justTouched = true;
			if (type == KEY_DOWN) justPressed[a] = true;
			if (processor == null) continue;
			switch (type) {
			case TOUCH_DOWN: processor.touchDown(a, b, c, Buttons.LEFT); break;
			case TOUCH_UP: processor.touchUp(a, b, c, Buttons.LEFT); break;
			case TOUCH_DRAGGED: processor.touchDragged(a, b, c); break;
			case KEY_DOWN: processor.keyDown(a); break;
			case KEY_UP: processor.keyUp(a); break;
			case KEY_TYPED: processor.keyTyped((char) a); break;
			}
		}
		if (!touches) {
			Arrays.fill(deltaX, 0);
			Arrays.fill(deltaY, 0);
		}
	}

	private int pointerOf(int id) {
		for (int i = 0; i < POINTERS; i++) if (ids[i] == id) return i;
		return -1;
	}

	/** The first pointer index not in use, or -1. */
	public int getFreePointerIndex() {
		return pointerOf(-1);
	}

	private static boolean any(boolean[] values) {
		for (boolean v : values) if (v) return true;
		return false;
	}

	@Override public int getMaxPointers() { return POINTERS; }
	@Override public int getX() { return x[0]; }
	@Override public int getX(int pointer) { return x[pointer]; }
	@Override public int getDeltaX() { return deltaX[0]; }
	@Override public int getDeltaX(int pointer) { return deltaX[pointer]; }
	@Override public int getY() { return y[0]; }
	@Override public int getY(int pointer) { return y[pointer]; }
	@Override public int getDeltaY() { return deltaY[0]; }
	@Override public int getDeltaY(int pointer) { return deltaY[pointer]; }
	@Override public boolean isTouched() { return any(touched); }
	@Override public boolean justTouched() { return justTouched; }
	@Override public boolean isTouched(int pointer) { return touched[pointer]; }
	@Override public float getPressure() { return getPressure(0); }
	/**
	 * 1 or 0 here; libGDX gives the pressure the MotionEvent reports.
	 */
	@Override public float getPressure(int pointer) { return touched[pointer] ? 1 : 0; }
	@Override public boolean isButtonPressed(int button) { return button == Buttons.LEFT && isTouched(); }
	@Override public boolean isButtonJustPressed(int button) { return button == Buttons.LEFT && justTouched; }
	@Override public boolean isKeyPressed(int key) { return key == Keys.ANY_KEY ? any(keys) : key >= 0 && key < KEYS && keys[key]; }
	@Override public boolean isKeyJustPressed(int key) { return key == Keys.ANY_KEY ? any(justPressed) : key >= 0 && key < KEYS && justPressed[key]; }
	@Override public long getCurrentEventTime() { return currentEventTime; }

	@Override public void setCatchKey(int keycode, boolean catchKey) { if (catchKey) caught.add(keycode); else caught.remove(keycode); }
	@Override public boolean isCatchKey(int keycode) { return caught.contains(keycode); }
	@Override public void setCatchBackKey(boolean catchBack) { setCatchKey(Keys.BACK, catchBack); }
	@Override public boolean isCatchBackKey() { return isCatchKey(Keys.BACK); }
	@Override public void setCatchMenuKey(boolean catchMenu) { setCatchKey(Keys.MENU, catchMenu); }
	@Override public boolean isCatchMenuKey() { return isCatchKey(Keys.MENU); }
	@Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
	@Override public InputProcessor getInputProcessor() { return processor; }

	@Override
	public void setOnscreenKeyboardVisible(boolean visible) {
		InputMethodManager m = (InputMethodManager) graphics.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (visible) m.showSoftInput(graphics.view, 0);
		else m.hideSoftInputFromWindow(graphics.view.getWindowToken(), 0);
	}

	@Override public void setOnscreenKeyboardVisible(boolean visible, OnscreenKeyboardType type) { setOnscreenKeyboardVisible(visible); }
	/**
	 * Both do nothing here, so the listener is never called; libGDX shows a text dialog and calls
	 * input() or canceled().
	 */
	@Override public void getTextInput(TextInputListener listener, String title, String text, String hint) { }
	@Override public void getTextInput(TextInputListener listener, String title, String text, String hint, OnscreenKeyboardType type) { }

	/** The display's rotation in degrees. */
	@Override
	public int getRotation() {
		return display().getRotation() * 90;
	}

	private Display display() { return ((WindowManager) graphics.app.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); }

	/** Landscape when the display, turned back to rotation 0, is at least as wide as it is high. */
	@Override
	public Orientation getNativeOrientation() {
		DisplayMetrics m = new DisplayMetrics();
		display().getMetrics(m);
		boolean landscape = getRotation() % 180 == 0 ? m.widthPixels >= m.heightPixels : m.widthPixels <= m.heightPixels;
		return landscape ? Orientation.Landscape : Orientation.Portrait;
	}

	/**
	 * Pressure, gyroscope, compass and hardware keyboard always answer false here; libGDX answers
	 * true for pressure and checks the device for the others.
	 */
	@Override public boolean isPeripheralAvailable(Peripheral p) { return p == Peripheral.Accelerometer ? accelerometerAvailable : p == Peripheral.Vibrator ? vibrator().hasVibrator() : p == Peripheral.MultitouchScreen || p == Peripheral.OnscreenKeyboard; }

	// Sensors: a device without them; vibration: the device's vibrator.
	@Override public float getAccelerometerX() { return 0; }
	@Override public float getAccelerometerY() { return 0; }
	@Override public float getAccelerometerZ() { return 0; }
	@Override public float getGyroscopeX() { return 0; }
	@Override public float getGyroscopeY() { return 0; }
	@Override public float getGyroscopeZ() { return 0; }
	@Override public float getAzimuth() { return 0; }
	@Override public float getPitch() { return 0; }
	@Override public float getRoll() { return 0; }
	/**
	 * Leaves the matrix as it is; libGDX fills it from the sensors.
	 */
	@Override public void getRotationMatrix(float[] matrix) { }
	@Override public void vibrate(int milliseconds) { vibrator().vibrate(milliseconds); }
	@Override public void vibrate(long[] pattern, int repeat) { vibrator().vibrate(pattern, repeat); }
	@Override public void cancelVibrate() { vibrator().cancel(); }
	private Vibrator vibrator() { return (Vibrator) graphics.app.context.getSystemService(Context.VIBRATOR_SERVICE); }

	@Override public void setCursorCatched(boolean catched) { }
	@Override public boolean isCursorCatched() { return false; }
	@Override public void setCursorPosition(int x, int y) { }
}
