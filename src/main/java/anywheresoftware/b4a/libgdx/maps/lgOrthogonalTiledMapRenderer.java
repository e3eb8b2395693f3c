/*
 * Adapts libGDX's orthogonal tiled-map renderer to B4A. It is constructed with no map or batch,
 * and an Initialize call fills them in. Each variant delegates to Initialize4, which stores the
 * map, scale and batch, and rejects a second setup via IsInitialized. Initialize and Initialize3
 * supply their own new lgSpriteBatch and mark it owned, while Initialize2 and Initialize4 use the
 * caller's.
 */
package anywheresoftware.b4a.libgdx.maps;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;

@BA.ShortName("lgMapOrthogonalTiledMapRenderer")
public class lgOrthogonalTiledMapRenderer extends OrthogonalTiledMapRenderer {
	
	private lgSpriteBatch spriteBatch;

    /**
     * The map and batch come with Initialize.
     */
    public lgOrthogonalTiledMapRenderer() {
        super(null, null);
    }

    public boolean IsInitialized() {
        return map != null;
    }
	
    public void Initialize(TiledMap Map) {
        if (IsInitialized())
            throw new RuntimeException("OrthogonalTiledMapRenderer already initialized.");
        spriteBatch = new lgSpriteBatch();
        spriteBatch.Initialize();
        Initialize4(Map, 1, spriteBatch);
        // Runs after Initialize4 because that method clears ownsBatch.
        ownsBatch = true;
    }
    
    public void Initialize2(TiledMap Map, lgSpriteBatch SpriteBatch) {
        Initialize4(Map, 1, SpriteBatch);
    }
    
    public void Initialize3(TiledMap Map, float UnitScale) {
        if (IsInitialized())
            throw new RuntimeException("OrthogonalTiledMapRenderer already initialized.");
        spriteBatch = new lgSpriteBatch();
        spriteBatch.Initialize();
        Initialize4(Map, UnitScale, spriteBatch);
        ownsBatch = true;
    }

    public void Initialize4(TiledMap Map, float UnitScale, lgSpriteBatch SpriteBatch) {
        if (IsInitialized())
            throw new RuntimeException("OrthogonalTiledMapRenderer already initialized.");
        this.map = Map;
        // A UnitScale of 1, which Initialize and Initialize2 pass, maps one map pixel to one world
        // unit; 1/32 would make a 32-pixel tile one unit wide.
        this.unitScale = UnitScale;
        spriteBatch = SpriteBatch;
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
