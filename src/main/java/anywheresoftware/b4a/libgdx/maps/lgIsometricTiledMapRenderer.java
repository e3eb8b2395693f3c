/*
 * Adapts libGDX's isometric tiled-map renderer to B4A's create-then-Initialize pattern. The
 * constructor passes null map and batch, and one Initialize call supplies them later. All four
 * variants funnel into Initialize4. The two that take no batch build their own lgSpriteBatch and
 * afterwards flag it as renderer-owned. The other two keep the caller's batch and leave ownsBatch
 * false.
 */
package anywheresoftware.b4a.libgdx.maps;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.IsometricTiledMapRenderer;

@BA.ShortName("lgMapIsometricTiledMapRenderer")
public class lgIsometricTiledMapRenderer extends IsometricTiledMapRenderer {

    private lgSpriteBatch spriteBatch;

    /**
     * The map and batch come with Initialize.
     */
    public lgIsometricTiledMapRenderer() {
        super(null, null);
    }

    public boolean IsInitialized() {
        return map != null;
    }

    public void Initialize(TiledMap Map) {
        if (IsInitialized())
            throw new RuntimeException("IsometricTiledMapRenderer already initialized.");
        spriteBatch = new lgSpriteBatch();
        spriteBatch.Initialize();
        Initialize4(Map, 1, spriteBatch);
        ownsBatch = true;
    }

    public void Initialize2(TiledMap Map, lgSpriteBatch SpriteBatch) {
        Initialize4(Map, 1, SpriteBatch);
    }

    public void Initialize3(TiledMap Map, float UnitScale) {
        if (IsInitialized())
            throw new RuntimeException("IsometricTiledMapRenderer already initialized.");
        spriteBatch = new lgSpriteBatch();
        spriteBatch.Initialize();
        Initialize4(Map, UnitScale, spriteBatch);
        ownsBatch = true;
    }

    public void Initialize4(TiledMap Map, float UnitScale, lgSpriteBatch SpriteBatch) {
        if (IsInitialized())
            throw new RuntimeException("IsometricTiledMapRenderer already initialized.");
        // Stored first; from here on IsInitialized returns true and further Initialize calls
        // throw.
        this.map = Map;
        this.unitScale = UnitScale;
        spriteBatch = SpriteBatch;
        this.batch = spriteBatch.getInternalObject();
        // False by default so a caller's batch is not treated as the renderer's own; Initialize
        // and Initialize3 set it back to true afterwards.
        ownsBatch = false;
    }

    public lgSpriteBatch getSpriteBatch() {
        return spriteBatch;
    }


    public void SetCameraView(lgOrthographicCamera Camera) {
        super.setView(Camera.getInternalObject());
    }

}
