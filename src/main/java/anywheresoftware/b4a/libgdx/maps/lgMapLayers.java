/*
 * Extends libGDX MapLayers with B4A-named accessors: lookup by index or name, removal by index or
 * by layer, and GetAllLayers. GetAllLayers copies every layer in iteration order into a new B4A
 * List. That List is a separate copy, so later removals here do not change it.
 */
package anywheresoftware.b4a.libgdx.maps;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapLayers;

import java.util.Iterator;

@BA.ShortName("lgMapLayers")
public class lgMapLayers extends MapLayers {
	
    public MapLayer Get(int Index) {
        return super.get(Index);
    }

    public MapLayer Get2(String Name) {
        return super.get(Name);
    }

    public void Remove(int Index) {
        super.remove(Index);
    }

    public void Remove2(MapLayer Layer) {
        super.remove(Layer);
    }

	
    public List GetAllLayers() {
        List l = new List();
        l.Initialize();
        Iterator<MapLayer> iter = super.iterator();
        while (iter.hasNext()) {
            l.Add(iter.next());
        }
        return l;
    }

}
