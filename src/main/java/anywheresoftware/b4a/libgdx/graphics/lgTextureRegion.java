/*
 * Wraps a libGDX TextureRegion so a rectangle of a texture can be built, moved, flipped and cut
 * into tiles, with every accessor forwarding to the wrapped region. The region stays null until an
 * Initialize method runs, so any other call before that throws a NullPointerException.
 * IsInitialized reports whether that has happened.
 */
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

@BA.ShortName("lgTextureRegion")
public class lgTextureRegion {
	/**
	 * The constructor taking a TextureRegion stores the caller's own object, so changes made
	 * through this wrapper show up in it.
	 */
	protected TextureRegion _region = null;
	
	public lgTextureRegion() {}
	
	public lgTextureRegion(TextureRegion Region) {
		_region = Region;
	}

	public void Initialize() {
		_region = new TextureRegion();
	}
	
	public void InitializeWithTexture(lgTexture Texture) {
		_region = new TextureRegion(Texture.getInternalObject());
	}
	
	public void InitializeWithTexture2(lgTexture Texture, int Width, int Height) {
		_region = new TextureRegion(Texture.getInternalObject(), Width, Height);
	}
	
	public void InitializeWithTexture3(lgTexture Texture, int X, int Y, int Width, int Height) {
		_region = new TextureRegion(Texture.getInternalObject(), X, Y, Width, Height);
	}
	
	public void InitializeWithTexture4(lgTexture Texture, float U, float V, float U2, float V2) {
		_region = new TextureRegion(Texture.getInternalObject(), U, V, U2, V2);
	}
	
	public void InitializeWithRegion(lgTextureRegion Region) {
		// Builds a separate TextureRegion starting with the same texture and coordinates, so later
		// edits to one do not change the other.
		_region = new TextureRegion(Region.getInternalObject());
	}
	
	public void InitializeWithRegion2(lgTextureRegion Region, int X, int Y, int Width, int Height) {
		// X and Y are offsets from the given region's corner, so X=10 on a region at x=100 starts
		// at pixel column 110.
		_region = new TextureRegion(Region.getInternalObject(), X, Y, Width, Height);
	}
	
	public boolean IsInitialized() {
		return _region != null;
	}
	
	public void SetRegion(int X, int Y, int Width, int Height) {
		_region.setRegion(X, Y, Width, Height);
	}
	
	public void SetRegion2(float U, float V, float U2, float V2) {
		_region.setRegion(U, V, U2, V2);
	}
	
	public int getRegionX() {
		return _region.getRegionX();
	}
	
	public void setRegionX(int X) {
		_region.setRegionX(X);
	}
	
	public int getRegionY() {
		return _region.getRegionY();
	}
	
	public void setRegionY(int Y) {
		_region.setRegionY(Y);
	}
	
	public int getRegionWidth() {
		return _region.getRegionWidth();
	}
	
	public void setRegionWidth(int Width) {
		_region.setRegionWidth(Width);
	}
	
	public int getRegionHeight() {
		return _region.getRegionHeight();
	}
	
	public void setRegionHeight(int Height) {
		_region.setRegionHeight(Height);
	}
	
	public float getU() {
		return _region.getU();
	}
	
	public void setU(float U) {
		_region.setU(U);
	}
	
	public float getV() {
		return _region.getV();
	}
	
	public void setV(float V) {
		_region.setV(V);
	}
	
	public float getU2() {
		return _region.getU2();
	}
	
	public void setU2(float U2) {
		_region.setU2(U2);
	}
	
	public float getV2() {
		return _region.getV2();
	}
	
	public void setV2(float V2) {
		_region.setV2(V2);
	}
	
	public lgTexture getTexture() {
		Texture texture = _region.getTexture();
		
		// Each call makes a new wrapper, so two calls return different lgTexture objects over the
		// same texture.
		return texture == null ? null : new lgTexture(texture);
	}
	
	public void setTexture(lgTexture Texture) {
		_region.setTexture(Texture.getInternalObject());
	}
	
	public lgTextureRegion[][] Split(int TileWidth, int TileHeight) {
		int x = getRegionX();
		int y = getRegionY();
		int width = getRegionWidth();
		int height = getRegionHeight();
		
		// Integer division drops any leftover strip: a 100x64 region cut into 32x32 tiles gives 2
		// rows and 3 columns, with the last 4 pixel columns unused. A tile size of 0 throws
		// ArithmeticException.
		int rows = height / TileHeight;
		int cols = width / TileWidth;
		lgTextureRegion[][] splitTiles = new lgTextureRegion[rows][cols];
		
		int startX = x;		
		Texture texture = _region.getTexture();
		
		// For a region at 0,0 in that example, row 1, column 2 starts at x=64, y=32. Each tile is
		// a new region on the same texture and does not keep this region's flip state.
		for (int row = 0; row < rows; row++, y += TileHeight) {
			x = startX;
			for (int col = 0; col < cols; col++, x += TileWidth)
				splitTiles[row][col] = new lgTextureRegion(new TextureRegion(texture, x, y, TileWidth, TileHeight));
		}
		
		return splitTiles;
	}
	
	public void Flip(boolean X, boolean Y) {
		_region.flip(X, Y);
	}
	
	public boolean IsFlipX() {
		return _region.isFlipX();
	}
	
	public boolean IsFlipY() {
		return _region.isFlipY();
	}
	
	public void Scroll(float xAmount, float yAmount) {
		_region.scroll(xAmount, yAmount);
	}

	public TextureRegion getInternalObject() {
		return _region;
	}
}
