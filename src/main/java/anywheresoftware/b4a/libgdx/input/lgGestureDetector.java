/*
 * Turns libGDX gestures into B4A events. A GestureDetector is built around a listener that raises
 * events named from the lowercased prefix plus a suffix. It is then added to the shared
 * lgGdx.InputProcessors multiplexer once the first GestureDetector already there has been removed.
 * The class keeps no fields, so Cancel and Reset act on whichever GestureDetector is found first
 * in the multiplexer, not on one tied to this object. The Boolean an event sub returns goes back
 * to libGDX as the gesture's handled flag, and false is used when the sub returns anything else.
 */
package anywheresoftware.b4a.libgdx.input;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.lgGdx;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

@BA.ShortName("lgGestureDetector")
public class lgGestureDetector {
	public void Initialize(final BA ba, String evtPrefix) {
		installGestureDetector(new GestureDetector(createListener(ba, evtPrefix)));
	}
	
	/**
	 * The arguments go to libGDX in its own order: half tap square size, tap count interval, long
	 * press duration and max fling delay.
	 */
	public void Initialize2(final BA ba, float HalfTapSquareSize, float TapCountInterval, 
										float LongPressDuration, float MaxFlingDelay, String evtPrefix) {
		
		installGestureDetector(new GestureDetector(HalfTapSquareSize, TapCountInterval, LongPressDuration, MaxFlingDelay, 
																createListener(ba, evtPrefix)));
	}
	
	private GestureDetector.GestureListener createListener(final BA ba, String EventName) {
		// With BA.cul, the prefix GD gives names such as gd_tap and gd_panstop, built once here
		// and captured by the listener.
		EventName = EventName.toLowerCase(BA.cul);
		
		final String touchDownEvent = EventName + "_touchdown";
		final String tapEvent = EventName + "_tap";
		final String longPressEvent = EventName + "_longpress";
		final String flingEvent = EventName + "_fling";
		final String panEvent = EventName + "_pan";
		final String panStopEvent = EventName + "_panstop";
		final String pinchEvent = EventName + "_pinch";
		final String zoomEvent = EventName + "_zoom";

		// The log level is read once, when the listener is created. Raising it later does not turn
		// on these traces for an existing listener.
		final boolean debug = lgGdx.App().getLogLevel() >= LibGDX.LOGLEVEL_Debug;
		
		return new GestureDetector.GestureListener() {

			@Override
			public final boolean touchDown(float X, float Y, int pointer, int button) {
				if (debug) {
					BA.Log(">>> GD TOUCH_DOWN");
					BA.Log("X=" + X + " Y=" + Y + " Ptr=" + pointer);
				}
				
				final boolean DEFAULT_VALUE = false;
				
				// Unlike the other gestures, touch down is raised without a subExists check, so in
				// debug it is logged even when no sub handles it. The fourth argument is false
				// here and true in the other gestures.
				Object result = ba.raiseEvent2(this, DEFAULT_VALUE, touchDownEvent, false, X, Y, pointer);
				
				// Any result that is not a Boolean, null included, falls back to false.
				return result instanceof Boolean ? (Boolean) result : DEFAULT_VALUE;				
			}

			@Override
			public final boolean tap(float X, float Y, int count, int button) {
				final boolean DEFAULT_VALUE = false;
				
				Object result = DEFAULT_VALUE;
				
				// When no sub named tapEvent exists, nothing is raised or logged and false is
				// returned.
				if (ba.subExists(tapEvent)) {
					if (debug) {
						BA.Log(">>> GD TAP");
						BA.Log("X=" + X + " Y=" + Y + " Count=" + count);
					}
					
					result = ba.raiseEvent2(this, DEFAULT_VALUE, tapEvent, true, X, Y, count);
				}
				
				return result instanceof Boolean ? (Boolean) result : DEFAULT_VALUE;
			}

			@Override
			public final boolean longPress(float X, float Y) {
				final boolean DEFAULT_VALUE = false;
				
				Object result = DEFAULT_VALUE;
				
				if (ba.subExists(longPressEvent)) {
					if (debug) {
						BA.Log(">>> GD LONG_PRESS");
						BA.Log("X=" + X + " Y=" + Y);
					}
					
					result = ba.raiseEvent2(this, DEFAULT_VALUE, longPressEvent, true, X, Y);
				}
				
				return result instanceof Boolean ? (Boolean) result : DEFAULT_VALUE;
			}

			@Override
			public final boolean fling(float velocityX, float velocityY, int button) {
				final boolean DEFAULT_VALUE = false;
				
				Object result = DEFAULT_VALUE;
				
				if (ba.subExists(flingEvent)) {
					if (debug) {
						BA.Log(">>> GD FLING");
						BA.Log("VelX=" + velocityX + " VelY=" + velocityY);
					}
					
					result = ba.raiseEvent2(this, DEFAULT_VALUE, flingEvent, true, velocityX, velocityY);
				}
				
				return result instanceof Boolean ? (Boolean) result : DEFAULT_VALUE;
			}

			@Override
			public final boolean pan(float X, float Y, float deltaX, float deltaY) {
				final boolean DEFAULT_VALUE = false;
				
				Object result = DEFAULT_VALUE;
				
				if (ba.subExists(panEvent)) {
					if (debug) {
						BA.Log(">>> GD PAN");
						BA.Log("DeltaX=" + deltaX + " DeltaY=" + deltaY);
					}
					
					// The event gets the position as well as the deltas, though only the deltas
					// are logged.
					result = ba.raiseEvent2(this, DEFAULT_VALUE, panEvent, true, X, Y, deltaX, deltaY);
				}
				
				return result instanceof Boolean ? (Boolean) result : DEFAULT_VALUE;
			}

			@Override
			public final boolean panStop(float X, float Y, int pointer, int button) {
				final boolean DEFAULT_VALUE = false;
				
				Object result = DEFAULT_VALUE;
				
				if (ba.subExists(panStopEvent)) {
					if (debug) {
						BA.Log(">>> GD PAN STOP");
						BA.Log("X=" + X + " Y=" + Y);
					}
					
					// The pointer is passed on, but the button argument is dropped.
					result = ba.raiseEvent2(this, DEFAULT_VALUE, panStopEvent, true, X, Y, pointer);
				}
				
				return result instanceof Boolean ? (Boolean) result : DEFAULT_VALUE;
			}

			@Override
			public final boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1,
												Vector2 pointer2) {
				final boolean DEFAULT_VALUE = false;
				
				Object result = DEFAULT_VALUE;
				
				if (ba.subExists(pinchEvent)) {
					if (debug) {
						BA.Log(">>> GD PINCH");
					}
					
					result = ba.raiseEvent2(this, DEFAULT_VALUE, pinchEvent, true, initialPointer1, initialPointer2, pointer1, 
																pointer2);
				}
				
				return result instanceof Boolean ? (Boolean) result : DEFAULT_VALUE;
			}

			@Override
			public final boolean zoom(float initialDistance, float distance) {
				final boolean DEFAULT_VALUE = false;
				
				Object result = DEFAULT_VALUE;
				
				if (ba.subExists(zoomEvent)) {
					if (debug) {
						BA.Log(">>> GD ZOOM");
						BA.Log("InitialDist=" + initialDistance + " Distance=" + distance);
					}
					
					result = ba.raiseEvent2(this, DEFAULT_VALUE, zoomEvent, true, initialDistance, distance);
				}
				
				return result instanceof Boolean ? (Boolean) result : DEFAULT_VALUE;
			}

			@Override
			public final void pinchStop() { }
		};
	}
	
	/**
	 * Returns the first GestureDetector in the multiplexer, or null if none is registered.
	 */
	private static GestureDetector findGestureDetector() {
		Array<InputProcessor> processors = lgGdx.InputProcessors.getProcessors();
		
		for (InputProcessor processor : processors) {
			if (processor instanceof GestureDetector) 
				return (GestureDetector) processor;
		}
		
		return null;
	}
	
	private static void installGestureDetector(GestureDetector gestureDetector) {
		GestureDetector existingGestureDetector = findGestureDetector();
		
		// Removing the old detector first keeps a repeated Initialize from stacking detectors, so
		// that one gesture is not raised more than once.
		if (existingGestureDetector != null)
			lgGdx.InputProcessors.removeProcessor(existingGestureDetector);
		
		lgGdx.InputProcessors.addProcessor(gestureDetector);
		// Setting the multiplexer as the input processor on every install makes it the active
		// processor even if another one was set directly.
		lgGdx.Input.setInputProcessor(lgGdx.InputProcessors);
	}
	
	public void Cancel()  {
		GestureDetector gestureDetector = findGestureDetector();
		
		// Does nothing when no GestureDetector is registered.
		if (gestureDetector != null)
			gestureDetector.cancel();
	}
	
	public void Reset() {
		GestureDetector gestureDetector = findGestureDetector();
		
		if (gestureDetector != null)
			gestureDetector.reset();
	}

}
