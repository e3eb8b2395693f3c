/*
 * Adapts libGDX's hexagonal tiled-map renderer to B4A's create-then-Initialize pattern. The
 * constructor builds the base renderer against a throwaway map, then clears map so IsInitialized
 * reports false. Every Initialize variant ends in Initialize4, which stores the map, reruns the
 * base class's private init on it, and sets the unit scale and batch. Initialize and Initialize3
 * then create a new lgSpriteBatch and mark it as owned, while Initialize2 and Initialize4 draw
 * with the caller's batch.
 */
package anywheresoftware.b4a.libgdx.maps;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.HexagonalTiledMapRenderer;

import java.lang.reflect.Method;

@BA.ShortName("lgMapHexagonalTiledMapRenderer")
public class lgHexagonalTiledMapRenderer extends HexagonalTiledMapRenderer {

    private lgSpriteBatch spriteBatch;

    /**
     * The map comes with Initialize. 1.9.14's constructor reads the hex layout from a map, so it gets
     * an empty one here and Initialize4 reads the layout again from the real map.
     */
    public lgHexagonalTiledMapRenderer() {
        super(emptyMap(), null);
        this.map = null;
    }

    private static TiledMap emptyMap() {
        TiledMap map = new TiledMap();
        // Gives the base constructor's layout read a hexsidelength value, here 0, while no real
        // map exists yet.
        map.getProperties().put("hexsidelength", 0);
        return map;
    }

    public boolean IsInitialized() {
        return map != null;
    }

    public void Initialize(TiledMap Map) {
        if (IsInitialized())
            throw new RuntimeException("HexagonalTiledMapRenderer already initialized.");
        spriteBatch = new lgSpriteBatch();
        spriteBatch.Initialize();
        Initialize4(Map, 1, spriteBatch);
        // Set after Initialize4, which always sets ownsBatch to false, so the renderer treats the
        // batch it just created as its own.
        ownsBatch = true;
    }

    public void Initialize2(TiledMap Map, lgSpriteBatch SpriteBatch) {
        Initialize4(Map, 1, SpriteBatch);
    }

    public void Initialize3(TiledMap Map, float UnitScale) {
        if (IsInitialized())
            throw new RuntimeException("HexagonalTiledMapRenderer already initialized.");
        spriteBatch = new lgSpriteBatch();
        spriteBatch.Initialize();
        Initialize4(Map, UnitScale, spriteBatch);
        ownsBatch = true;
    }

    public void Initialize4(TiledMap Map, float UnitScale, lgSpriteBatch SpriteBatch) {
        if (IsInitialized())
            throw new RuntimeException("HexagonalTiledMapRenderer already initialized.");
        this.map = Map;
        try {
            // init is private in the base class, so it is reached by reflection; any reflective
            // failure is rethrown as an unchecked RuntimeException.
            Method init = HexagonalTiledMapRenderer.class.getDeclaredMethod("init", TiledMap.class);
            init.setAccessible(true);
            init.invoke(this, Map);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        this.unitScale = UnitScale;
        spriteBatch = SpriteBatch;
        this.batch = spriteBatch.getInternalObject();
        ownsBatch = false;
    }

    public lgSpriteBatch getSpriteBatch() {
        return spriteBatch;
    }


    /**
     * Hands the wrapped libGDX camera to setView, so later renders draw the map region that camera
     * sees.
     */
    public void SetCameraView(lgOrthographicCamera Camera) {
        super.setView(Camera.getInternalObject());
    }

}
