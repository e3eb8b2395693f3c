/*
 * Loads TMX maps through a libGDX AtlasTmxMapLoader held in atlasLoader. Initialize or Initialize2
 * must run before Load, which calls the loader directly. Initialize2 builds a fresh loader and
 * loads in one step.
 */
package anywheresoftware.b4a.libgdx.maps;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.maps.tiled.AtlasTmxMapLoader;
import com.badlogic.gdx.maps.tiled.TiledMap;

@BA.ShortName("lgMapAtlasTmxMapLoader")
public class lgAtlasTmxMapLoader {

	private AtlasTmxMapLoader atlasLoader = null;
	
    public void Initialize() {
        atlasLoader = new AtlasTmxMapLoader();
    }

    public TiledMap Initialize2(String FileName) {
        atlasLoader = new AtlasTmxMapLoader();
        return Load(FileName);
    }
    
    public TiledMap Load(String FileName) {
    	return atlasLoader.load(FileName);
    }

    public AtlasTmxMapLoader getInternalObject() {
        return atlasLoader;
    }
    
    
	
}
