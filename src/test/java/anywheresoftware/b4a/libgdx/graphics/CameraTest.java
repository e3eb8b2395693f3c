/*
 * Checks that lgOrthographicCamera and lgPerspectiveCamera map points to the screen and back, give
 * pick rays and cull with their frustum after Translate, Rotate and Update, using the started
 * host's screen size.
 */
package anywheresoftware.b4a.libgdx.graphics;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.libgdx.GdxHost;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.Ray;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

	@Test
	public void camerasProjectUnprojectPickAndCullAfterMoving() {
		GdxHost.start(CameraTest.class, "LG");
		int w = Gdx.graphics.getWidth(), h = Gdx.graphics.getHeight();
		lgOrthographicCamera o = new lgOrthographicCamera();
		o.Initialize();
		o.SetToOrtho(false);
		assertEquals(w, o.getViewportWidth(), 0);
		o.Initialize2(100, 50);
		o.SetToOrtho2(false, 100, 50);
		o.Translate(10, 0);
		o.Update();
		// Moved by 10, the 100x50 view centres on 60,25, which projects to the screen centre;
		// screen 0,0 is the top left and unprojects to 10,50.
		Vector2 v = new Vector2(60, 25);
		o.Project(v);
		assertTrue(v.epsilonEquals(w / 2f, h / 2f, 1e-3f));
		o.Unproject(v.set(0, 0));
		assertTrue(v.epsilonEquals(10, 50, 1e-3f));
		assertTrue(o.getFrustum().pointInFrustum(105, 25, 0));
		// Rotating 90 degrees turns the 50-unit height horizontal, so x 105, 45 from the centre,
		// falls outside.
		o.Rotate(90);
		o.Update();
		assertFalse(o.getFrustum().pointInFrustum(105, 25, 0));

		lgPerspectiveCamera p = new lgPerspectiveCamera();
		p.Initialize2(67, w, h);
		p.getPosition().set(0, 0, 10);
		p.LookAt(0, 0, 0);
		p.Update();
		Vector3 c = new Vector3();
		p.Project(c);
		assertEquals(w / 2f, c.x, 1e-3);
		p.Unproject(c);
		assertTrue(c.epsilonEquals(0, 0, 0, 1e-3f));
		Ray r = p.GetPickRay(w / 2f, h / 2f);
		assertTrue(r.direction.epsilonEquals(0, 0, -1, 1e-5f));
		// The pick ray starts on the near plane, 1 unit in front of the camera at z 10.
		assertEquals(9, r.origin.z, 1e-3);
		// At z -10 the camera faces away from the origin; turning 180 degrees about y brings it
		// back in view.
		p.Translate(0, 0, -20);
		p.Update();
		assertFalse(p.getFrustum().pointInFrustum(0, 0, 0));
		p.Rotate(180, 0, 1, 0);
		p.Update();
		assertTrue(p.getFrustum().pointInFrustum(0, 0, 0));
	}
}
