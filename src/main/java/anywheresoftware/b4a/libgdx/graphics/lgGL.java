package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/**
 * Calls the current GL context (Gdx.gl), so it works only once the application has started.
 */
@BA.ShortName("lgGL")
public class lgGL {
	/**
	 * Same value as the GL20 constant (16384), so it can be passed straight to glClear.
	 */
	public static final int GL_COLOR_BUFFER_BIT = GL20.GL_COLOR_BUFFER_BIT;

	public lgGL() {}

	public void glClear(int Mask) {
		// Gdx.gl is read on every call rather than held, so a replacement context takes effect at
		// once.
		Gdx.gl.glClear(Mask);
	}

	public void glClearColor(float Red, float Green, float Blue, float Alpha) {
		Gdx.gl.glClearColor(Red, Green, Blue, Alpha);
	}
}
