package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonRegionLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Wrapper around a libGDX PolygonRegion, a texture region split into triangles.
 */
@BA.ShortName("lgPolygonRegion")
public class lgPolygonRegion {
	protected PolygonRegion _region = null;
	
	public lgPolygonRegion() {} 
	public lgPolygonRegion(PolygonRegion Region) {
		_region = Region;
	}
	
	/**
	 * Loads the polygon data from File and applies it to the given texture region.
	 */
	public void Initialize(lgTextureRegion Region, FileHandle File) {
		_region = new PolygonRegionLoader().load(Region.getInternalObject(),File);
	}
	
	/**
	 * Builds the polygon region from the given vertices and triangle indices.
	 */
	public void Initialize2(lgTextureRegion Region, float[] Vertices, short[] Triangles) {
		// Vertices holds x,y pairs in region pixels. Triangles holds three indices per triangle
		// into those pairs; a quad is 8 floats with triangles 0,1,2 and 0,2,3.
		_region = new PolygonRegion(Region.getInternalObject(),Vertices,Triangles);
	}
	
	public boolean IsInitialized() {
		return _region != null;
	}
	
	/**
	 * The array getters return the region's own arrays, so edits change the region.
	 */
	public float[] getVertices() { 
		return _region.getVertices();
	}

	public float[] getTextureCoords () {
		return _region.getTextureCoords();
	}
	
	public short[] getTriangles() {
		return _region.getTriangles();
	}
	
	/**
	 * Returns null rather than a wrapper around null, and creates a new wrapper on each call.
	 */
	public lgTextureRegion getRegion() {
		TextureRegion region = _region.getRegion();
		if (region == null) {
			return null;
		}
		return new lgTextureRegion(region);
	}
	
	/**
	 * Returns the internal object.
	 */
	public PolygonRegion getInternalObject() {
		return _region;
	}
}
