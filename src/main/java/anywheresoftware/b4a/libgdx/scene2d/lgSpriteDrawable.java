/*
 * Adapts a libgdx SpriteDrawable to the BaseDrawable and TransformDrawable interfaces, forwarding
 * drawing and the min-size and padding getters and setters to the wrapped object. Next to it, the
 * lgSprite wrapper of the current sprite is kept so getSprite can return it. One of the Initialize
 * methods must run first, since drawing and the size members dereference the wrapped drawable.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgSprite;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;

@BA.ShortName("lgScn2DSpriteDrawable")
public class lgSpriteDrawable extends BaseDrawable implements TransformDrawable {
	protected SpriteDrawable _sprdrw = null;		//Wrapped object
	/**
	 * Wrapper returned by getSprite; null when no sprite was given, and it must stay in step with
	 * the sprite inside _sprdrw.
	 */
	protected lgSprite _lgSprite;

	public void Initialize() {
		// Starts without a sprite, so getSprite returns null until setSprite is called.
		_sprdrw = new SpriteDrawable();
		_lgSprite = null;
	}


	public void Initialize2(lgSprite Sprite) {
		_sprdrw = new SpriteDrawable(Sprite.getInternalObject());
		_lgSprite = Sprite;
	}


	public void Initialize3(lgSpriteDrawable SpriteDrw) {
		_sprdrw = new SpriteDrawable(SpriteDrw.getInternalObject());	//shallow copy
		// With no sprite in the source the wrapper is null; otherwise a new lgSprite wraps the
		// shared Sprite, so getSprite returns a different wrapper than the source's, over the same
		// sprite.
		if ( _sprdrw.getSprite() == null)
			_lgSprite = null;
		else
			_lgSprite = new lgSprite(_sprdrw.getSprite());
	}

	public void Initialize4(lgTexture Texture) {
		// Builds a fresh Sprite covering the whole texture; the texture itself is shared.
		_lgSprite = new lgSprite(new Sprite(Texture.getInternalObject()));
		_sprdrw = new SpriteDrawable(_lgSprite.getInternalObject());
	}

	public boolean IsInitialized() {
		// False until an Initialize method runs; Draw and the size members would throw
		// NullPointerException before that.
		return _sprdrw != null;
	}


	public void Draw(lgSpriteBatch Batch, float X, float Y, float Width, float Height) {
		// Unwraps the lgSpriteBatch to its libgdx batch and draws through the wrapped drawable.
		_sprdrw.draw(Batch.getInternalObject(), X, Y, Width, Height);
	}


	public void Draw2(lgSpriteBatch Batch, float X, float Y, float originX, float originY, float Width, float Height, float scaleX,
			float scaleY, float Rotation) {
		_sprdrw.draw(Batch.getInternalObject(), X, Y, originX, originY, Width, Height, scaleX, scaleY, Rotation);
	}


	@BA.Hide
	@Override
	public void draw(Batch batch, float x, float y, float width, float height) {
		_sprdrw.draw(batch, x, y, width, height);
	}


	@BA.Hide
	@Override
	public void draw(Batch batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY,
			float rotation) {
		_sprdrw.draw(batch, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
	}


	public lgSprite getSprite() {
		return _lgSprite;
	}


	public void setSprite(lgSprite Sprite) {
		// Updates the wrapper and the wrapped drawable together, so getSprite and drawing use the
		// same sprite.
		_lgSprite = Sprite;
		_sprdrw.setSprite(Sprite.getInternalObject());
	}



	/*
	 * Overridden methods
	 */
	@Override
	public float getMinHeight() {
		return _sprdrw.getMinHeight();
	}


	@Override
	public void setMinHeight(float MinHeight) {
		_sprdrw.setMinHeight(MinHeight);
	}


	@Override
	public float getMinWidth() {
		return _sprdrw.getMinWidth();
	}


	@Override
	public void setMinWidth(float MinWidth) {
		_sprdrw.setMinWidth(MinWidth);
	}


	@Override
	public float getBottomHeight() {
		return _sprdrw.getBottomHeight();
	}


	@Override
	public void setBottomHeight(float BottomHeight) {
		_sprdrw.setBottomHeight(BottomHeight);
	}


	@Override
	public float getLeftWidth() {
		return _sprdrw.getLeftWidth();
	}


	@Override
	public void setLeftWidth(float LeftWidth) {
		_sprdrw.setLeftWidth(LeftWidth);
	}


	@Override
	public float getRightWidth() {
		return _sprdrw.getRightWidth();
	}


	@Override
	public void setRightWidth(float RightWidth) {
		_sprdrw.setRightWidth(RightWidth);
	}


	@Override
	public float getTopHeight() {
		return _sprdrw.getTopHeight();
	}


	@Override
	public void setTopHeight(float TopHeight) {
		_sprdrw.setTopHeight(TopHeight);
	}


	/*
	 * Auxiliary methods
	 */
	public SpriteDrawable getInternalObject() {
		// Returns the live wrapped drawable, so changes made to it affect this object.
		return _sprdrw;
	}

}
