package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;

/**
 * Wraps a libGDX SpriteBatch. Draw calls must come between Begin and End.
 */
@BA.ShortName("lgSpriteBatch")
public class lgSpriteBatch {
	protected SpriteBatch _batch = null;

	public lgSpriteBatch() {}

	public lgSpriteBatch(SpriteBatch Batch) {
		_batch = Batch;
	}

	/**
	 * Needs a GL context.
	 */
	public void Initialize() {
		// Creates the batch's own default shader. After dispose there is one fewer managed shader
		// program.
		_batch = new SpriteBatch();
	}

	public boolean IsInitialized() {
		return _batch != null;
	}

	public void Begin() {
		// Draws with the same texture up to End go to GL in one draw call.
		_batch.begin();
	}

	public void End() {
		_batch.end();
	}

	public void DrawTex(lgTexture Texture, float X, float Y) {
		_batch.draw(Texture.getInternalObject(), X, Y);
	}

	public void DrawTex2(lgTexture Texture, float X, float Y, float Width, float Height) {
		_batch.draw(Texture.getInternalObject(), X, Y, Width, Height);
	}

	public void DrawRegion2(lgTextureRegion Region, float X, float Y, float Width, float Height) {
		_batch.draw(Region.getInternalObject(), X, Y, Width, Height);
	}

	/**
	 * The origin is relative to X/Y; scaling and Rotation (degrees, counter-clockwise) are about it.
	 */
	public void DrawRegion3(lgTextureRegion Region, float X, float Y, float OriginX, float OriginY, float Width, float Height,
			float ScaleX, float ScaleY, float Rotation) {
		// Width and Height are before scaling. For example, Width 5 with ScaleX 2 covers 10 units.
		_batch.draw(Region.getInternalObject(), X, Y, OriginX, OriginY, Width, Height, ScaleX, ScaleY, Rotation);
	}

	/**
	 * Tints everything drawn afterwards until it is set again.
	 */
	public void SetColorRGBA(float R, float G, float B, float A) {
		// Sets the batch's colour, not one sprite's, and it stays set after End.
		_batch.setColor(R, G, B, A);
	}

	public void setProjectionMatrix(Matrix4 Matrix) {
		// The matrix applies to the draws that follow.
		_batch.setProjectionMatrix(Matrix);
	}

	public void dispose() {
		_batch.dispose();
	}

	public SpriteBatch getInternalObject() {
		return _batch;
	}
}
