/*
 * Wraps a libGDX TmxMapLoader in the protected field _tml, which subclasses can reach. Initialize
 * creates the loader. Initialize2 and Initialize3 create it and load at once, the latter with
 * loader Parameters. Load and Load2 use whichever loader the last Initialize call created.
 */
package anywheresoftware.b4a.libgdx.maps;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;

@BA.ShortName("lgMapTmxMapLoader")
public class lgTmxMapLoader {

	protected TmxMapLoader _tml = null;


	public void Initialize() {
		_tml = new TmxMapLoader();
	}

	public TiledMap Initialize2(String FileName) {
		_tml = new TmxMapLoader();
		return Load(FileName);
	}

	public TiledMap Initialize3(String FileName, TmxMapLoader.Parameters Param) {
		_tml = new TmxMapLoader();
		return Load2(FileName, Param);
	}

	public TiledMap Load(String FileName) {
		return _tml.load(FileName);
	}

	public TiledMap Load2(String FileName, TmxMapLoader.Parameters Param) {
		return _tml.load(FileName, Param);
	}

	public TmxMapLoader getInternalObject() {
		return _tml;
	}
	
}
