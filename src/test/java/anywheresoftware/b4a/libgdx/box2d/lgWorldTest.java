/*
 * Runs lgWorld with gravity -10 and steps of 1/60 s, checking body motion, the contact subs raised
 * for a world's prefix, the optional contact filter, and AABB queries and ray casts through
 * lgQueryCallback and lgRayCastCallback. The static flags collide, more and ret set what the
 * filter, query and ray-cast subs return, and every sub records into the shared events list, so
 * assertions read what the world raised and in what order.
 */
package anywheresoftware.b4a.libgdx.box2d;

import static org.junit.Assert.*;

import anywheresoftware.b4a.libgdx.GdxHost;
import anywheresoftware.b4a.libgdx.utils.lgArray;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.*;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class lgWorldTest {
	static boolean collide, more;
	static float ret;
	static List<String> ev = GdxHost.events;

	public static void _w_begincontact(Contact c) { ev.add("begin"); }
	public static void _w_endcontact(Contact c) { ev.add("end"); }
	/**
	 * Pre-solve and post-solve fire on every step while bodies touch, so each is recorded once
	 * only.
	 */
	public static void _w_presolve(Contact c, Manifold m) { if (!ev.contains("pre")) ev.add("pre"); }
	public static void _w_postsolve(Contact c, ContactImpulse i) { if (!ev.contains("post")) ev.add("post"); }
	public static boolean _w_shouldcollide(Fixture a, Fixture b) { ev.add("filter"); return collide; }
	public static void _p_endcontact(Contact c) { ev.add("p end"); }
	public static boolean _q(Fixture f) { ev.add("q " + f.getBody().getPosition().x); return more; }
	/**
	 * Math.round(p.x * 2) makes the hit x a whole number: the near faces at -0.5 and 2.5 record as
	 * r -1 and r 5.
	 */
	public static float _r(Fixture f, Vector2 p, Vector2 n, float fr) { ev.add("r " + Math.round(p.x * 2)); return ret; }

	/**
	 * The GdxHost constructor clears the shared events list, so each test starts with it empty.
	 */
	GdxHost host = new GdxHost(lgWorldTest.class);

	lgWorld world(String prefix) {
		lgWorld w = new lgWorld();
		w.Initialize(host.ba, new Vector2(0, -10), true, prefix);
		return w;
	}

	Body box(lgWorld w, BodyDef.BodyType type, float x, float y) {
		BodyDef d = new BodyDef();
		d.type = type;
		d.position.set(x, y);
		Body b = w.CreateBody(d);
		PolygonShape s = new PolygonShape();
		s.setAsBox(0.5f, 0.5f);
		b.createFixture(s, 1);
		return b;
	}

	static void step(lgWorld w, int n) {
		for (int i = 0; i < n; i++)
			w.Step(1 / 60f, 6, 2);
	}

	@Test
	public void worldStepsBodiesRaisesContactsAndKeepsItsBodiesAndJoints() {
		lgWorld w = world("W");
		Body ground = box(w, BodyDef.BodyType.StaticBody, 0, 0), ball = box(w, BodyDef.BodyType.DynamicBody, 0, 2);
		// Two seconds of steps let the 1x1 box fall onto the ground box, whose top is at 0.5, so
		// its centre rests at y 1 and it falls asleep.
		step(w, 120);
		assertEquals(1, ball.getPosition().y, 0.05f);
		assertFalse(ball.isAwake());
		assertEquals(Arrays.asList("begin", "pre", "post"), ev);
		lgArray a = new lgArray();
		a.Initialize();
		w.GetAllBodies(a);
		assertEquals(2, a.getSize());
		assertTrue(a.Get(0) == ball || a.Get(1) == ball);
		assertEquals(1, w.GetAllContacts().getSize());
		DistanceJointDef d = new DistanceJointDef();
		d.initialize(ground, ball, ground.getPosition(), ball.getPosition());
		Joint j = w.CreateJoint(d);
		a.Initialize();
		w.GetAllJoints(a);
		assertSame(j, a.Get(0));
		w.DestroyJoint(j);
		assertEquals(0, w.getJointCount());
		// Destroying a touching body raises end for its contact, recorded after begin, pre and
		// post.
		w.DestroyBody(ball);
		assertEquals(1, w.getBodyCount());
		assertEquals("end", ev.get(3));
		w.dispose();
	}

	@Test
	public void contactSubsRaisedOnlyWhenTheyExistAndTheFilterDecides() {
		// World P has only an endcontact sub, so "p end" is all that is recorded: subs that don't
		// exist are not raised.
		lgWorld p = world("P");
		Body b = box(p, BodyDef.BodyType.DynamicBody, 0, 2);
		box(p, BodyDef.BodyType.StaticBody, 0, 0);
		step(p, 60);
		p.DestroyBody(b);
		assertEquals(Arrays.asList("p end"), ev);
		// With the filter returning false the box falls through the ground, ending at y 0.9 or
		// below, and begin never fires; with true it lands and touches.
		for (boolean c : new boolean[] {false, true}) {
			ev.clear();
			collide = c;
			lgWorld w = world("w");
			w.SetContactFilter(host.ba);
			b = box(w, BodyDef.BodyType.DynamicBody, 0, 2);
			box(w, BodyDef.BodyType.StaticBody, 0, 0);
			step(w, 60);
			assertEquals("filter", ev.get(0));
			assertEquals(c, ev.contains("begin"));
			assertEquals(c, b.getPosition().y > 0.9f);
		}
	}

	@Test
	public void queryAndRayCastFollowTheirSubsResults() {
		lgWorld w = world("w");
		box(w, BodyDef.BodyType.StaticBody, 0, 0);
		box(w, BodyDef.BodyType.StaticBody, 3, 0);
		lgQueryCallback q = new lgQueryCallback();
		q.Initialize(host.ba, "Q");
		more = true;
		// Both boxes overlap the area; the query sub's return decides whether the query goes on,
		// so false stops after the first fixture.
		w.QueryAABB(q, -1, -1, 4, 1);
		assertEquals(2, ev.size());
		assertTrue(ev.contains("q 3.0"));
		ev.clear();
		more = false;
		w.QueryAABB(q, -1, -1, 4, 1);
		assertEquals(1, ev.size());
		lgRayCastCallback r = new lgRayCastCallback();
		r.Initialize(host.ba, "R");
		ev.clear();
		// Returning 1 keeps the ray going to its end, so both boxes are hit; returning 0 ends the
		// cast at the first reported hit.
		ret = 1;
		w.RayCast(r, new Vector2(-5, 0), new Vector2(5, 0));
		assertTrue(ev.contains("r -1") && ev.contains("r 5") && ev.size() == 2);
		ev.clear();
		ret = 0;
		w.RayCast(r, new Vector2(-5, 0), new Vector2(5, 0));
		assertEquals(1, ev.size());
	}
}
