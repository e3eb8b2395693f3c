package anywheresoftware.b4a.libgdx.maps;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.badlogic.gdx.maps.MapProperties;

import java.util.Iterator;

@BA.ShortName("lgMapProperties")
public class lgMapProperties extends MapProperties {

    public Object Get(String Key) {
        return super.get(Key);
    }

    // alternate get value
    public Object Get2(String Key, Object DefaultValue) {
        // A key stored with a null value and a missing key both give back DefaultValue.
        Object ret = super.get(Key);
        if (ret != null) return ret;
        return DefaultValue;
    }


    /**
     *
     * @return List of all Object property keys
     */
    public List GetAllKeys() {
        // The keys are gathered into a new List, so editing it leaves these properties unchanged.
        List l = new List();
        l.Initialize();
        Iterator<String> iter = super.getKeys();
        while (iter.hasNext()) {
            l.Add(iter.next());
        }
        return l;
    }

    /**
     *
     * @return List of all Object property values
     */
    public List GetAllValues() {
        List l = new List();
        l.Initialize();
        Iterator<Object> iter = super.getValues();
        while (iter.hasNext()) {
            l.Add(iter.next());
        }
        return l;
    }

    /**
     * Copy all properties from another lgMapProperties set
     * @param Properties lgMapProperties
     */
    public void PutAll(lgMapProperties Properties) {
        // Keys that already exist here take the values from Properties.
        super.putAll(Properties);
    }

}
