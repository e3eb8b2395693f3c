/*
 * Loads maps through a libGDX TideMapLoader kept in tideLoader. Load works only after Initialize
 * or Initialize2 has created the loader. Each of those calls replaces any earlier loader.
 */
package anywheresoftware.b4a.libgdx.maps;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.maps.tiled.TideMapLoader;
import com.badlogic.gdx.maps.tiled.TiledMap;

@BA.ShortName("lgMaptIDEMapLoader")
public class lgTideMapLoader {

	private TideMapLoader tideLoader = null;
	
    public void Initialize() {
        tideLoader = new TideMapLoader();
    }

    public TiledMap Initialize2(String FileName) {
        tideLoader = new TideMapLoader();
        return Load(FileName);
    }

    public TiledMap Load(String FileName) {
        return tideLoader.load(FileName);
    }

    public TideMapLoader getInternalObject() {
        return tideLoader;
    }

}
