package anywheresoftware.b4a.libgdx.scene2d;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.KeyEvent;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.GdxHost;
import anywheresoftware.b4a.libgdx.lgGdx;
import anywheresoftware.b4a.libgdx.graphics.*;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.scenes.scene2d.*;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class lgStageTest {
	static lgStage st;

	public static void _lg_render() {
		if (st != null && st.IsInitialized()) {
			st.Act();
			st.Draw();
		}
	}

	public static void _a_touchdown(float x, float y, int p) {
		GdxHost.events.add("down " + (int) x + "," + (int) y);
	}

	public static void _a_touchup(float x, float y, int p) {
		GdxHost.events.add("up " + (int) x + "," + (int) y);
	}

	/** A 64x64 image at x,y on the stage, with the caller's "a_" subs. */
	static lgImage image(GdxHost host, String prefix, float x, float y) {
		lgTexture t = new lgTexture();
		t.Initialize("gfx/backdrop.png");
		lgImage i = new lgImage();
		i.Initialize4(host.ba, t, prefix);
		i.setPosition(x, y);
		st.AddActor(i);
		return i;
	}

	static boolean registered(lgStage s) {
		return lgGdx.InputProcessors.getProcessors().contains(s, true);
	}

	@Test
	public void actorOnTheStageIsTouchedAndDrawn() {
		GdxHost host = GdxHost.start(lgStageTest.class, "LG");
		st = new lgStage();
		st.Initialize(host.ba, "ST");
		image(host, "A", 10, 20);
		int calls = AndroidGL20.drawCalls;
		host.touch(ACTION_DOWN, 40, 414 - 50);
		host.touch(ACTION_UP, 41, 414 - 50);
		assertEquals("[down 30,30, up 31,30]", GdxHost.events.toString());
		assertTrue(AndroidGL20.drawCalls > calls);
		st = null;
	}

	@Test
	public void initializeFormsRegistrationAndDispose() {
		GdxHost host = GdxHost.start(lgStageTest.class, "LG");
		lgStage s1 = new lgStage(), s2 = new lgStage(), s3 = new lgStage(), s4 = new lgStage();
		s1.Initialize(host.ba, "S");
		assertEquals(320, s1.getWidth(), 0);
		assertEquals(414, s1.getHeight(), 0);
		assertTrue(registered(s1));
		try {
			s1.Initialize2(host.ba, 10, 10, false, "S");
			fail();
		} catch (RuntimeException e) {
		}
		s2.Initialize2(host.ba, 100, 50, false, "S");
		assertEquals(50, s2.getHeight(), 0);
		assertTrue(registered(s2) && !registered(s1));
		lgSpriteBatch b = new lgSpriteBatch();
		b.Initialize();
		s3.Initialize3(host.ba, 100, 50, false, b, "S");
		assertSame(b.getInternalObject(), s3.getSpriteBatch().getInternalObject());
		BA wp = new BA(host.activity, null, null, "p", "p.wallpaperservice");
		wp.service = new Service() {
			public IBinder onBind(Intent i) {
				return null;
			}
		};
		s4.Initialize(wp, "S");
		assertTrue(registered(s3) && !registered(s4));
		s3.dispose();
		assertFalse(s3.IsInitialized() || registered(s3));
		s3.Initialize(host.ba, "S");
		assertTrue(registered(s3));
	}

	@Test
	public void viewportGuttersCameraAndHit() {
		GdxHost host = GdxHost.start(lgStageTest.class, "LG");
		st = new lgStage();
		st.Initialize2(host.ba, 160, 160, true, "ST");
		// 320x414 screen: the width fits at scale 2, the height grows to 207
		assertEquals(207, st.getHeight(), 0);
		assertEquals(23.5f, st.getGutterHeight(), 0);
		assertEquals(0, st.getGutterWidth(), 0);
		assertEquals(207, st.getCamera().getViewportHeight(), 0);
		lgImage a = image(host, "A", 10, 20);
		assertSame(a, st.Hit(20, 30, true));
		assertNull(st.Hit(100, 30, true));
		host.touch(ACTION_DOWN, 40, 414 - 60);
		assertEquals("[down 10,10]", GdxHost.events.toString());
		st.SetViewport(160, 160, false);
		assertEquals(160, st.getHeight(), 0);
		assertEquals(0, st.getGutterHeight(), 0);
		lgOrthographicCamera c = new lgOrthographicCamera();
		c.Initialize2(160, 160);
		st.setCamera(c);
		assertSame(c.getInternalObject(), st.getCamera().getInternalObject());
		st = null;
	}

	@Test
	public void actsFocusesAndListens() {
		final GdxHost host = GdxHost.start(lgStageTest.class, "LG");
		st = new lgStage();
		st.Initialize(host.ba, "ST");
		lgImage a = image(host, "A", 0, 0);
		a.addListener(new InputListener() {
			public boolean keyTyped(InputEvent e, char c) {
				return GdxHost.events.add("typed " + c);
			}
		});
		InputListener l = new InputListener() {
			public boolean touchDown(InputEvent e, float x, float y, int p, int b) {
				return GdxHost.events.add("stage " + (int) x);
			}
		};
		st.AddListener(l);
		st.setKeyboardFocus(a);
		host.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_K));
		host.touch(ACTION_DOWN, 10, 404);
		st.CancelTouchFocus();
		host.touch(ACTION_UP, 10, 404);
		st.RemoveListener(l);
		st.UnfocusAll();
		assertNull(st.getKeyboardFocus());
		host.touch(ACTION_DOWN, 300, 10);
		assertEquals("[typed k, down 10,10, stage 10, up -2147483648,-2147483648]", GdxHost.events.toString());
		a.addAction(Actions.moveTo(100, 0, 1));
		st.Act2(0.5f);
		assertEquals(50, a.getX(), 0);
		assertEquals(1, st.GetActorsList().getSize());
		st.Clear();
		assertEquals(0, st.GetActorsList().getSize());
		st = null;
	}
}
