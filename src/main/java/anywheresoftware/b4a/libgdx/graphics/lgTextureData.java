/*
 * Declares an abstract wrapper over libGDX TextureData, exposed under the short name
 * lgTextureData, in which every interface method is repeated as abstract so a subclass must supply
 * them all. DATATYPE_Custom and DATATYPE_Pixmap expose the two data types that getType can return.
 */
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.TextureData;

@BA.ShortName("lgTextureData")
public abstract class lgTextureData implements TextureData {	
	public static final TextureDataType DATATYPE_Custom = TextureDataType.Custom;
	public static final TextureDataType DATATYPE_Pixmap = TextureDataType.Pixmap;

	public abstract TextureDataType getType();
	public abstract boolean isPrepared();
	public abstract void prepare();
	public abstract Pixmap consumePixmap();
	public abstract boolean disposePixmap();
	public abstract void consumeCustomData(int Target);
	public abstract int getWidth();
	public abstract int getHeight();
	public abstract Pixmap.Format getFormat();
	public abstract boolean useMipMaps();
	public abstract boolean isManaged();
}
