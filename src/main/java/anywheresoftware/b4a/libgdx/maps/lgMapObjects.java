/*
 * Extends libGDX MapObjects with B4A-named lookup by index or name and removal by index or object.
 * GetAllObjects copies every object, in iteration order, into a newly initialized B4A List.
 * Changes to the collection afterwards are not reflected in a List already returned.
 */
package anywheresoftware.b4a.libgdx.maps;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;

import java.util.Iterator;

@BA.ShortName("lgMapObjects")
public class lgMapObjects extends MapObjects {

    public MapObject Get(int Index) {
        return super.get(Index);
    }

    public MapObject Get2(String Name) {
        return super.get(Name);
    }

    public void Remove(int Index) { super.remove(Index); }

    public void Remove2(MapObject Object) {
        super.remove(Object);
    }

    public List GetAllObjects() {
        List l = new List();
        l.Initialize();
        Iterator<MapObject> iter = super.iterator();
        while (iter.hasNext()) {
            l.Add(iter.next());
        }
        return l;
    }
}
