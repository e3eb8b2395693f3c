package anywheresoftware.b4a.libgdx.box2d;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;

/**
 * Callback class for AABB query.
 */
@BA.ShortName("lgBox2DQueryCallback")
public class lgQueryCallback implements QueryCallback {
	/**
	 * The field stays empty until Initialize runs, so an uninitialized callback ends the query
	 * after the first fixture.
	 */
	private String callbackSub = "";
	private BA eventHost;
	public void Initialize(BA ba, String CallbackSub) {
		// CallbackSub must not be null. The name is lowercased to match how sub names are looked
		// up.
		callbackSub =CallbackSub.toLowerCase(BA.cul);
		eventHost = ba;
	}
	/**
	 * The sub's result is cast to Boolean. Return true to keep receiving fixtures and false to
	 * stop the query.
	 */
	@BA.Hide
	@Override
	public boolean reportFixture(Fixture fixture) {
		// Without a callback sub the query stops at once
		if (!callbackSub.equals(""))
			return (Boolean)eventHost.raiseEvent2(this, false, callbackSub, true, fixture);
		else
			return false;
	}
}
