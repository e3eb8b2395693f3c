/*
 * Relays a Box2D ray cast to a named event sub: Initialize stores the lowercased sub name and its
 * host, then each fixture hit raises that sub with fixture, point, normal and fraction, and
 * returns its Float to Box2D.
 */
package anywheresoftware.b4a.libgdx.box2d;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.RayCastCallback;

/**
 * Callback class for ray casts.
 */
@BA.ShortName("lgBox2DRayCastCallback")
public class lgRayCastCallback implements RayCastCallback {
	/**
	 * Stays empty until Initialize is called.
	 */
	private String callbackSub = "";
	private BA eventHost;
	public void Initialize(BA ba, String CallbackSub) {
		callbackSub =CallbackSub.toLowerCase(BA.cul);
		eventHost = ba;
	}
	@BA.Hide
	@Override
	public float reportRayFixture(Fixture fixture, Vector2 point, Vector2 normal, float fraction) {
		// Without a callback sub the ray cast is terminated
		if (!callbackSub.equals(""))
			return (Float)eventHost.raiseEvent2(this, false, callbackSub, true, fixture, point, normal, fraction);
		else
			return 0f;
	}
}
