/*
 * Wraps a libGDX NinePatch for the B4A runtime. One of the Initialize methods builds the patch
 * from another wrapper, a texture, a region or nine regions, and every other method then forwards
 * to it. Until an Initialize call or the wrapping constructor sets the field, IsInitialized
 * returns false and the forwarding methods throw a NullPointerException. Sizes, padding and color
 * are read and changed on the same libGDX object that Draw renders.
 */
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

@BA.ShortName("lgNinePatch")
public class lgNinePatch {
	/**
	 * These republish libGDX's position constants so callers can index the array passed to
	 * InitializeWithRegions.
	 */
	public static final int TOP_LEFT = NinePatch.TOP_LEFT;
	public static final int TOP_CENTER = NinePatch.TOP_CENTER;
	public static final int TOP_RIGHT = NinePatch.TOP_RIGHT;
	public static final int MIDDLE_LEFT = NinePatch.MIDDLE_LEFT;
	public static final int MIDDLE_CENTER = NinePatch.MIDDLE_CENTER;
	public static final int MIDDLE_RIGHT = NinePatch.MIDDLE_RIGHT;
	public static final int BOTTOM_LEFT = NinePatch.BOTTOM_LEFT;
	public static final int BOTTOM_CENTER = NinePatch.BOTTOM_CENTER;
	public static final int BOTTOM_RIGHT = NinePatch.BOTTOM_RIGHT;	
	/**
	 * This stays null until one of the Initialize methods or the wrapping constructor assigns it.
	 */
	protected NinePatch _9patch = null;
	
	public lgNinePatch() {		
	}
	/**
	 * The given patch is wrapped as is, without copying, so changes made through this wrapper show
	 * on the caller's object too.
	 */
	public lgNinePatch(NinePatch Patch) {
		_9patch = Patch;
	}
	
	public void Initialize(lgNinePatch NinePatch) {
		// This builds a separate NinePatch from the other wrapper's object instead of sharing it,
		// so the other wrapper must itself be initialized or a NullPointerException follows.
		_9patch = new NinePatch(NinePatch.getInternalObject());
	}
	
	public void Initialize2(lgNinePatch NinePatch, Color Color) {
		_9patch = new NinePatch (NinePatch.getInternalObject(),Color);
	}
	
	public void InitializeWithTexture(lgTexture Texture) {
		_9patch = new NinePatch(Texture.getInternalObject());
	}
	
	public void InitializeWithTexture2(lgTexture Texture, Color Color) {
		_9patch = new NinePatch(Texture.getInternalObject(),Color);
	}
	
	/**
	 * The arguments go in left, right, top, bottom order and give the unstretched border sizes in
	 * pixels. For a 30-pixel-wide texture with Left 10 and Right 10, the stretchable middle column
	 * is 10 pixels wide.
	 */
	public void InitializeWithTexture3(lgTexture Texture, int Left, int Right, int Top, int Bottom) {
		_9patch = new NinePatch(Texture.getInternalObject(),Left,Right,Top,Bottom);
	}
	
	public void InitializeWithRegion(lgTextureRegion Region) {
		_9patch = new NinePatch(Region.getInternalObject());
	}
	
	public void InitializeWithRegion2(lgTextureRegion Region, Color Color) {
		_9patch = new NinePatch(Region.getInternalObject(),Color);
	}
	
	public void InitializeWithRegion3(lgTextureRegion Region, int Left, int Right, int Top, int Bottom) {
		_9patch = new NinePatch(Region.getInternalObject(),Left,Right,Top,Bottom);
	}
	
	/**
	 * Regions needs at least nine entries, and entry i lands at position i, in the order of the
	 * constants above. Fewer entries throw ArrayIndexOutOfBoundsException and a null entry throws
	 * a NullPointerException, both before the field is assigned, so the previous patch stays in
	 * place. Entries past the ninth are ignored.
	 */
	public void InitializeWithRegions(lgTextureRegion[] Regions) {
		TextureRegion[] Regs = new TextureRegion[9];
		for (int i = 0; i < 9; i++) {
			Regs[i] = Regions[i].getInternalObject();
		}
		_9patch = new NinePatch(Regs);
	}
	
	public boolean IsInitialized() {
		return _9patch != null;
	}
	
	public void Draw(lgSpriteBatch Batch, float X, float Y, float Width, float Height) {
		_9patch.draw(Batch.getInternalObject(), X, Y, Width, Height);
	}

	public Color getColor() {
		return _9patch.getColor();
	}

	public void setColor(Color Color) {
		_9patch.setColor(Color);
	}

	public float getBottomHeight() {
		return _9patch.getBottomHeight();
	}

	public void setBottomHeight(float BottomHeight) {
		_9patch.setBottomHeight(BottomHeight);
	}
	
	public float getMiddleHeight() {
		return _9patch.getMiddleHeight();
	}

	public void setMiddleHeight(float MiddleHeight) {
		_9patch.setMiddleHeight(MiddleHeight);
	}
	
	public float getTopHeight() {
		return _9patch.getTopHeight();
	}

	public void setTopHeight(float TopHeight) {
		_9patch.setTopHeight(TopHeight);
	}

	public float getLeftWidth() {
		return _9patch.getLeftWidth();
	}

	public void setLeftWidth(float LeftWidth) {
		_9patch.setLeftWidth(LeftWidth);
	}
	
	public float getMiddleWidth() {
		return _9patch.getMiddleWidth();
	}

	public void setMiddleWidth(float MiddleWidth) {
		_9patch.setMiddleWidth(MiddleWidth);
	}
	
	public float getRightWidth() {
		return _9patch.getRightWidth();
	}

	public void setRightWidth(float RightWidth) {
		_9patch.setRightWidth(RightWidth);
	}
	
	public float getTotalWidth() {
		return _9patch.getTotalWidth();
	}

	public float getTotalHeight() {
		return _9patch.getTotalHeight();
	}
	
	/**
	 * Padding is set in whole pixels, while the padding getters below report floats.
	 */
	public void SetPadding(int Left, int Right, int Top, int Bottom) {
		_9patch.setPadding(Left, Right, Top, Bottom);
	}

	public float getPadLeft() {
		return _9patch.getPadLeft();
	}

	public void setPadLeft(int Left) {
		_9patch.setPadLeft(Left);
	}
	
	public float getPadRight() {
		return _9patch.getPadRight();
	}

	public void setPadRight(int Right) {
		_9patch.setPadRight(Right);
	}
	
	public float getPadTop() {
		return _9patch.getPadTop();
	}

	public void setPadTop(int Top) {
		_9patch.setPadTop(Top);
	}
	
	public float getPadBottom() {
		return _9patch.getPadBottom();
	}

	public void setPadBottom(int Bottom) {
		_9patch.setPadBottom(Bottom);
	}

	public lgTexture getTexture() {
		Texture texture = _9patch.getTexture();
		// A patch with no texture yields null. Otherwise a new wrapper is made on every call, so
		// two calls return different wrapper objects around the same texture.
		if (texture == null) {
			return null;
		}
		return new lgTexture(texture);
	}

	
	/**
	 * Returns the internal object.
	 */
	public NinePatch getInternalObject() {
		return _9patch;
	}
}
