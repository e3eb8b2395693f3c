package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgTextureRegion;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * A drawable that draws a texture region stretched to the given size.
 */
@BA.ShortName("lgScn2DTextureRegionDrawable")
public class lgTextureRegionDrawable extends TextureRegionDrawable {
	/**
	 * Extends the libGDX class itself, so it can be passed wherever a Drawable is expected without
	 * unwrapping.
	 */
	public lgTextureRegionDrawable() {}

	/**
	 * Uses the region's size as the drawable's minimum size.
	 */
	public void Initialize2(lgTextureRegion Region) {
		setRegion(Region.getInternalObject());
	}

	public boolean IsInitialized() {
		// The no-argument constructor sets no region, so this is false until Initialize2.
		return getRegion() != null;
	}
}
