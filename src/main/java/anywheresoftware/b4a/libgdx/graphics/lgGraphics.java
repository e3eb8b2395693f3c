package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.Graphics;

/**
 * Wraps the backend's Graphics (screen size, frame time, rendering requests).
 */
@BA.ShortName("lgGraphics")
public class lgGraphics {
	/**
	 * Set only by the constructor. Every method except IsInitialized and getInternalObject
	 * dereferences it.
	 */
	protected Graphics _graphics = null;

	public lgGraphics() {}

	public lgGraphics(Graphics Graphics) {
		_graphics = Graphics;
	}

	public boolean IsInitialized() {
		return _graphics != null;
	}

	public int getWidth() {
		return _graphics.getWidth();
	}

	public int getHeight() {
		return _graphics.getHeight();
	}

	/**
	 * Seconds since the last frame.
	 */
	public float getDeltaTime() {
		return _graphics.getDeltaTime();
	}

	/**
	 * Asks for a frame, for when continuous rendering is off.
	 */
	public void RequestRendering() {
		// Has an effect only while continuous rendering is off. The frame runs later on the render
		// loop, not inside this call.
		_graphics.requestRendering();
	}

	public Graphics getInternalObject() {
		return _graphics;
	}
}
