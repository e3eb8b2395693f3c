/*
 * Checks the tiled map wrappers with files loaded from the test assets. It loads a TMX and a Tide
 * map through each loader form and compares tile regions, names and object positions. It also
 * edits layer, object and property collections and asserts their contents. For every renderer type
 * and every initializer, it checks single initialization, draw calls for a visible and an empty
 * view, and which batch dispose frees. call() invokes the wrapper methods by name through
 * reflection so one loop can cover all four renderer classes.
 */
package anywheresoftware.b4a.libgdx.maps;

import static org.junit.Assert.*;

import anywheresoftware.b4a.libgdx.GdxHost;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.objects.collections.List;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.BatchTiledMapRenderer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {
	/**
	 * Drawn from the app's render sub while it is set; null means nothing is drawn.
	 */
	static lgOrthogonalTiledMapRenderer shown;

	public static Object _lg_render() {
		if (shown != null) shown.render();
		return null;
	}

	/**
	 * Viewport and shift scale with s so that the view covers the same tiles at any unit scale:
	 * with s = .5 the viewport is 16x16 and the shift is x/2 by 8.
	 */
	static lgOrthographicCamera camera(float s, float x) {
		lgOrthographicCamera c = new lgOrthographicCamera();
		c.Initialize2(32 * s, 32 * s);
		c.Translate(x * s, 16 * s);
		c.Update();
		return c;
	}

	/** The region x of the tile in cell x,y of the first layer. */
	static int tileX(TiledMap map, int x, int y) {
		// This throws if the cell is empty.
		return ((TiledMapTileLayer) map.getLayers().get(0)).getCell(x, y).getTile().getTextureRegion().getRegionX();
	}

	/**
	 * Picks the first public method matching the name and argument count, and rethrows the
	 * method's own exception, so callers can catch its RuntimeException directly.
	 */
	static Object call(Object o, String name, Object... a) throws Throwable {
		for (Method m : o.getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == a.length)
				try {
					return m.invoke(o, a);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
		throw new NoSuchMethodException(name);
	}

	@Test
	public void aLoadedMapIsDrawnInTheApp() {
		GdxHost host = GdxHost.start(MapsTest.class, "LG");
		lgOrthogonalTiledMapRenderer r = new lgOrthogonalTiledMapRenderer();
		r.Initialize(new lgTmxMapLoader().Initialize2("maps/o.tmx"));
		r.SetCameraView(camera(1, 16));
		int n = AndroidGL20.drawCalls;
		// The renderer is set only for these frames so that renders in other tests draw nothing.
		shown = r;
		host.frames(2);
		shown = null;
		assertTrue(AndroidGL20.drawCalls > n);
	}

	@Test
	public void loadersGiveTheMapThroughEachForm() {
		GdxHost.start(MapsTest.class, "LG");
		lgTmxMapLoader tmx = new lgTmxMapLoader();
		tmx.Initialize();
		assertEquals(8, tileX(tmx.Load("maps/o.tmx"), 1, 3));
		TmxMapLoader.Parameters p = new TmxMapLoader.Parameters();
		p.convertObjectToTileSpace = true;
		// With object-to-tile-space conversion on, object a's x is in tiles, giving 1.
		TiledMap map = tmx.Initialize3("maps/o.tmx", p);
		assertEquals(1f, map.getLayers().get("things").getObjects().get("a").getProperties().get("x"));
		lgAtlasTmxMapLoader atlas = new lgAtlasTmxMapLoader();
		atlas.Initialize();
		assertEquals(0, tileX(atlas.Load("maps/o.tmx"), 1, 3));
		assertEquals(8, tileX(atlas.Initialize2("maps/o.tmx"), 0, 3));
		lgTideMapLoader tide = new lgTideMapLoader();
		tide.Initialize();
		assertEquals(8, tileX(tide.Load("maps/t.tide"), 1, 0));
		assertEquals("L", tide.Initialize2("maps/t.tide").getLayers().get(0).getName());
	}

	@Test
	public void layersObjectsAndPropertiesOfALoadedMap() {
		GdxHost.start(MapsTest.class, "LG");
		TiledMap map = new lgTmxMapLoader().Initialize2("maps/o.tmx");
		lgMapLayers layers = new lgMapLayers();
		for (MapLayer l : map.getLayers())
			layers.add(l);
		MapLayer things = layers.Get2("things");
		assertEquals(Arrays.asList(layers.Get(0), things), layers.GetAllLayers().getObject());
		layers.Remove2(things);
		// Removing from the list returned by GetAllLayers leaves the layers unchanged, so "ground"
		// is still at index 0.
		layers.GetAllLayers().RemoveAt(0);
		assertEquals("ground", layers.Get(0).getName());
		layers.Remove(0);
		assertEquals(0, layers.GetAllLayers().getSize());

		lgMapObjects objects = new lgMapObjects();
		for (MapObject o : things.getObjects())
			objects.add(o);
		assertEquals("b", objects.Get(1).getName());
		objects.Remove2(objects.Get2("a"));
		assertEquals("b", objects.Get(0).getName());
		objects.Remove(0);
		assertEquals(0, objects.GetAllObjects().getSize());

		lgMapProperties props = new lgMapProperties();
		props.putAll(map.getProperties());
		props.put("z", null);
		lgMapProperties more = new lgMapProperties();
		more.put("p", "2");
		more.put("n", 3);
		props.PutAll(more);
		assertEquals("2", props.Get("p"));
		assertEquals(3, props.Get2("n", 0));
		// A key stored with null gives the default, just as a missing key does.
		assertEquals(7, props.Get2("z", 7));
		assertEquals(7, props.Get2("none", 7));
		List keys = props.GetAllKeys(), values = props.GetAllValues();
		assertTrue(keys.getObject().containsAll(Arrays.asList("atlas", "p", "n", "z")));
		// Keys and values come back in matching order, so index 5 pairs up; this needs at least
		// six entries.
		assertEquals(props.Get((String) keys.Get(5)), values.Get(5));
	}

	@Test
	public void renderersInitializeOnceDrawWhatIsSeenAndDisposeOnlyTheirOwnBatch() throws Throwable {
		GdxHost.start(MapsTest.class, "LG");
		TiledMap map = new lgTmxMapLoader().Initialize2("maps/o.tmx");
		lgSpriteBatch batch = new lgSpriteBatch();
		batch.Initialize();
		// The four initializers: map only, with a shared batch, with unit scale .5, and with both.
		Object[][] forms = { { "Initialize", map }, { "Initialize2", map, batch }, { "Initialize3", map, .5f },
				{ "Initialize4", map, .5f, batch } };
		for (Class<?> c : new Class<?>[] { lgOrthogonalTiledMapRenderer.class, lgIsometricTiledMapRenderer.class,
				lgIsometricStaggeredMapRenderer.class, lgHexagonalTiledMapRenderer.class })
			for (Object[] form : forms) {
				String what = c.getSimpleName() + "." + form[0];
				BatchTiledMapRenderer r = (BatchTiledMapRenderer) c.getConstructor().newInstance();
				assertFalse(what, (Boolean) call(r, "IsInitialized"));
				call(r, (String) form[0], Arrays.copyOfRange(form, 1, form.length));
				assertTrue(what, (Boolean) call(r, "IsInitialized"));
				// Every form, including the one just used, must be rejected once the renderer is
				// initialized.
				for (Object[] again : forms)
					try {
						call(r, (String) again[0], Arrays.copyOfRange(again, 1, again.length));
						fail(what);
					} catch (RuntimeException e) {
						assertTrue(e.getMessage().endsWith("already initialized."));
					}
				float scale = r.getUnitScale();
				// A renderer given no batch makes its own, and that is the only case where its
				// batch differs from the shared one.
				boolean owns = form[form.length - 1] != batch;
				assertEquals(what, owns, r.getBatch() != batch.getInternalObject());
				// At x = 36 the view holds tiles and flushes in one draw call; at x = 1000 nothing
				// is visible and no call is made.
				call(r, "SetCameraView", camera(scale, 36));
				int n = AndroidGL20.drawCalls;
				r.render();
				assertEquals(what, n + 1, AndroidGL20.drawCalls);
				call(r, "SetCameraView", camera(scale, 1000));
				r.render();
				assertEquals(what, n + 1, AndroidGL20.drawCalls);
				int shaders = ShaderProgram.getNumManagedShaderPrograms();
				r.dispose();
				// Dispose frees a managed shader only when the renderer made its own batch; the
				// shared batch is left alone.
				assertEquals(what, shaders - (owns ? 1 : 0), ShaderProgram.getNumManagedShaderPrograms());
			}
	}
}
