/*
 * Checks the decal group strategies on a started host. It builds camera strategies for an
 * orthographic and a perspective camera, confirms that initializing one with a non-camera value
 * logs "Invalid Camera", and flushes a one-decal batch through each camera strategy, expecting
 * exactly one GL draw call. It then checks how the simple ortho strategy groups a blended decal
 * and that dispose leaves a strategy uninitialized.
 */
package anywheresoftware.b4a.libgdx.graphics.strategy;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import anywheresoftware.b4a.libgdx.GdxHost;
import anywheresoftware.b4a.libgdx.graphics.*;

import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.g3d.decals.*;

@RunWith(RobolectricTestRunner.class)
public class GroupStrategyTest {

	@Test
	public void decalBatchesDrawWithEitherStrategy() {
		GdxHost.start(GroupStrategyTest.class, "LG");
		lgOrthographicCamera o = new lgOrthographicCamera();
		o.Initialize2(100, 100);
		lgPerspectiveCamera p = new lgPerspectiveCamera();
		p.Initialize2(67, 100, 100);
		lgCameraGroupStrategy co = new lgCameraGroupStrategy(), cp = new lgCameraGroupStrategy();
		co.Initialize(o);
		cp.Initialize(p);
		cp.Initialize("camera");
		// Only the first entry under tag BA is read, so nothing earlier in this test may log under
		// that tag.
		assertEquals("Invalid Camera", ShadowLog.getLogsForTag("BA").get(0).msg);
		lgSimpleOrthoGroupStrategy so = new lgSimpleOrthoGroupStrategy();
		so.Initialize();
		lgTextureRegion r = new lgTextureRegion();
		lgTexture t = new lgTexture();
		t.Initialize("gfx/backdrop.png");
		r.InitializeWithTexture(t);
		for (GroupStrategy g : new GroupStrategy[] { co.getInternalObject(), cp.getInternalObject() }) {
			DecalBatch b = new DecalBatch(g);
			b.add(Decal.newDecal(r.getInternalObject()));
			// The counter is read just before flush so only that flush's calls count; one opaque
			// decal in one group gives exactly one call.
			int n = AndroidGL20.drawCalls;
			b.flush();
			assertEquals(n + 1, AndroidGL20.drawCalls);
		}
		// Blended decals go to its sorted group; it has no GL2 shader to draw them (libGDX 1.9.14).
		assertEquals(1, so.getInternalObject().decideGroup(Decal.newDecal(r.getInternalObject(), true)));
		co.dispose();
		assertFalse(co.IsInitialized());
	}
}
