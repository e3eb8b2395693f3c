/*
 * Adapts libGDX's staggered isometric renderer to B4A. The renderer is built with no map or batch
 * and set up later by an Initialize call. IsInitialized only tests whether map is set, and every
 * variant refuses a second setup through that test. Initialize and Initialize3 create a new
 * lgSpriteBatch and mark it as owned by the renderer. Initialize2 and Initialize4 draw with the
 * caller's batch and leave it owned by the caller.
 */
package anywheresoftware.b4a.libgdx.maps;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.IsometricStaggeredTiledMapRenderer;

@BA.ShortName("lgMapIsometricStaggeredTiledMapRenderer")
public class lgIsometricStaggeredMapRenderer extends IsometricStaggeredTiledMapRenderer {

    private lgSpriteBatch spriteBatch;

    /**
     * The map and batch come with Initialize.
     */
    public lgIsometricStaggeredMapRenderer() {
        super(null, null);
    }

    public boolean IsInitialized() {
        return map != null;
    }

    public void Initialize(TiledMap Map) {
        if (IsInitialized())
            throw new RuntimeException("IsometricStaggeredTiledMapRenderer already initialized.");
        spriteBatch = new lgSpriteBatch();
        spriteBatch.Initialize();
        Initialize4(Map, 1, spriteBatch);
        // Must come after Initialize4, since that method resets ownsBatch to false.
        ownsBatch = true;
    }

    public void Initialize2(TiledMap Map, lgSpriteBatch SpriteBatch) {
        // Has no guard of its own; the already-initialized check inside Initialize4 still applies.
        Initialize4(Map, 1, SpriteBatch);
    }

    public void Initialize3(TiledMap Map, float UnitScale) {
        if (IsInitialized())
            throw new RuntimeException("IsometricStaggeredTiledMapRenderer already initialized.");
        spriteBatch = new lgSpriteBatch();
        spriteBatch.Initialize();
        Initialize4(Map, UnitScale, spriteBatch);
        ownsBatch = true;
    }

    public void Initialize4(TiledMap Map, float UnitScale, lgSpriteBatch SpriteBatch) {
        if (IsInitialized())
            throw new RuntimeException("IsometricStaggeredTiledMapRenderer already initialized.");
        this.map = Map;
        this.unitScale = UnitScale;
        spriteBatch = SpriteBatch;
        // The renderer draws with the wrapped libGDX batch, so drawing through the lgSpriteBatch
        // and through this renderer shares one batch.
        this.batch = spriteBatch.getInternalObject();
        ownsBatch = false;
    }

    public lgSpriteBatch getSpriteBatch() {
        return spriteBatch;
    }


    public void SetCameraView(lgOrthographicCamera Camera) {
        super.setView(Camera.getInternalObject());
    }

}
