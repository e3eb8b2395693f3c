package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

/**
 * Wraps a libGDX Texture. It holds GL memory, so dispose must be called when it is no longer needed.
 */
@BA.ShortName("lgTexture")
public class lgTexture {
	protected Texture _texture = null;

	public lgTexture() {}

	public lgTexture(Texture Texture) {
		_texture = Texture;
	}

	/**
	 * Loads an image from the assets. Needs a GL context.
	 */
	public void Initialize(String InternalPath) {
		// InternalPath is resolved against the app's internal (assets) files.
		_texture = new Texture(Gdx.files.internal(InternalPath));
	}

	public boolean IsInitialized() {
		return _texture != null;
	}

	public void dispose() {
		// Frees the GL texture, after which its handle reads 0. It must not be drawn afterwards.
		_texture.dispose();
	}

	public Texture getInternalObject() {
		return _texture;
	}
}
