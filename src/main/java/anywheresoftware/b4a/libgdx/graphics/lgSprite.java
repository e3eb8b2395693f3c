package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Wraps a libGDX Sprite.
 */
@BA.ShortName("lgSprite")
public class lgSprite {
	protected Sprite _sprite = null;

	public lgSprite() {}

	public lgSprite(Sprite Sprite) {
		_sprite = Sprite;
	}

	/**
	 * A sprite showing the whole texture at its size.
	 */
	public void InitializeWithTexture(lgTexture Texture) {
		// Size and region come from the whole texture, e.g. 425 wide for a 425x100 texture. The
		// texture must not be disposed while the sprite is drawn.
		_sprite = new Sprite(Texture.getInternalObject());
	}

	public boolean IsInitialized() {
		return _sprite != null;
	}

	public Sprite getInternalObject() {
		return _sprite;
	}
}
