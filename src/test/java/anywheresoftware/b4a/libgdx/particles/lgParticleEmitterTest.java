/*
 * Checks the particle emitter wrappers on a started host. The plain emitter loads an effect file,
 * gets a sprite built from the image path named in that file, emits after Start and Update, draws
 * through a sprite batch and saves to local storage. The Box2D emitter is run beside a static box
 * in a zero-gravity world to check that the fixture stops its particles.
 */
package anywheresoftware.b4a.libgdx.particles;

import static org.junit.Assert.*;

import anywheresoftware.b4a.libgdx.GdxHost;
import anywheresoftware.b4a.libgdx.box2d.lgWorld;
import anywheresoftware.b4a.libgdx.graphics.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.*;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class lgParticleEmitterTest {
	/**
	 * JUnit builds a new instance per test, so each test gets its own started host.
	 */
	GdxHost host = GdxHost.start(lgParticleEmitterTest.class, "LG");

	/**
	 * The texture comes from the emitter's image path, so Load must run first; before that the
	 * path is null.
	 */
	static lgSprite sprite(lgParticleEmitter e) {
		lgTexture t = new lgTexture();
		t.Initialize(e.getImagePath());
		lgSprite s = new lgSprite();
		s.InitializeWithTexture(t);
		e.setSprite(s);
		return s;
	}

	@Test
	public void emitterLoadsStartsUpdatesAndDrawsIntoABatch() {
		lgParticleEmitter e = new lgParticleEmitter();
		e.Initialize();
		assertNull(e.getImagePath());
		assertFalse(e.getSprite().IsInitialized());
		e.Load("particles/fx.p");
		assertEquals("fx", e.getName());
		assertEquals(20, e.getMaxParticleCount());
		assertEquals(0.2f, e.getScale().getHighMax(), 0);
		assertEquals("gfx/backdrop.png", e.getImagePath());
		lgSprite s = sprite(e);
		assertSame(s.getInternalObject(), e.getSprite().getInternalObject());
		e.Start();
		// One 0.1 s step after Start is enough to emit particles.
		e.Update(0.1f);
		assertTrue(e.getActiveCount() > 0);
		lgSpriteBatch b = new lgSpriteBatch();
		b.Initialize();
		int n = AndroidGL20.drawCalls;
		b.Begin();
		e.Draw(b);
		b.End();
		assertTrue(AndroidGL20.drawCalls > n);
		e.setImagePath("a.png");
		assertEquals("a.png", e.getImagePath());
		e.Save(Gdx.files.local("saved.p"));
		// Local files map to the activity's files directory.
		assertTrue(new File(host.activity.getFilesDir(), "saved.p").exists());
	}

	@Test
	public void box2dEmitterParticlesAreStoppedByAFixture() {
		lgWorld w = new lgWorld();
		w.Initialize(host.ba, new Vector2(), true, "w");
		BodyDef d = new BodyDef();
		d.position.set(2, 0);
		PolygonShape s = new PolygonShape();
		// The box at x = 2 with half-width 0.5 has its near face at x = 1.5, the bound the
		// particles must stay below.
		s.setAsBox(0.5f, 5);
		w.CreateBody(d).createFixture(s, 0);
		lgParticleEmitterBox2D e = new lgParticleEmitterBox2D();
		e.Initialize2(w, Gdx.files.internal("particles/fx.p"));
		sprite(e);
		e.Start();
		// Thirty 0.02 s steps simulate 0.6 s of particle motion.
		for (int i = 0; i < 30; i++)
			e.Update(0.02f);
		assertTrue(e.getActiveCount() > 0);
		assertTrue(e.getBoundingBox().max.x < 1.5f);
	}
}
