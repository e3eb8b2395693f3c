/*
 * Robolectric tests of lgStage and lgDragAndDrop on a libGDX view started by GdxHost, 320 pixels
 * wide and 414 high. Each test calls start(), which puts a fresh stage in the shared field st, and
 * then adds 64x64 images. The images' touch events and the drag-and-drop callbacks arrive in the
 * static _prefix_event methods below and append strings to GdxHost.events, which the assertions
 * compare as one string. Touches are sent in screen pixels with y down, so a stage y of 50 is sent
 * as 414 - 50. _lg_render acts and draws st whenever the host renders a frame.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.inputmethodservice.InputMethodService;
import android.view.KeyEvent;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.GdxHost;
import anywheresoftware.b4a.libgdx.lgGdx;
import anywheresoftware.b4a.libgdx.graphics.*;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.scenes.scene2d.*;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Payload;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class lgStageTest {
	/**
	 * The stage under test; start() replaces it, and _lg_render skips it while it is null or not
	 * initialized, which covers frames rendered before Initialize and after dispose.
	 */
	static lgStage st;

	public static void _lg_render() {
		if (st != null && st.IsInitialized()) {
			st.Act();
			st.Draw();
		}
	}

	/**
	 * Appends the event name and the coordinates cut to ints, so a touch at 30.0,30.0 reads "down
	 * 30,30".
	 */
	static void ev(String s, float x, float y) {
		GdxHost.events.add(s + (int) x + "," + (int) y);
	}

	public static void _a_touchdown(float x, float y, int p) {
		ev("down ", x, y);
	}

	public static void _a_touchdragged(float x, float y, int p) {
		ev("drag ", x, y);
	}

	public static void _a_touchup(float x, float y, int p) {
		ev("up ", x, y);
	}

	/** A 64x64 image at x,y on the stage. */
	static lgImage image(GdxHost host, String prefix, float x, float y) {
		lgTexture t = new lgTexture();
		t.Initialize("gfx/backdrop.png");
		lgImage i = new lgImage();
		i.Initialize4(host.ba, t, prefix);
		i.setPosition(x, y);
		st.AddActor(i);
		return i;
	}

	/**
	 * st is cleared before GdxHost.start so that frames rendered while the host starts do not act
	 * on the previous test's stage; the new stage gets the event prefix "ST".
	 */
	static GdxHost start() {
		st = null;
		GdxHost host = GdxHost.start(lgStageTest.class, "LG");
		st = new lgStage();
		st.Initialize(host.ba, "ST");
		return host;
	}

	/**
	 * Compares by identity, so only this very stage counts among the input processors.
	 */
	static boolean registered(lgStage s) {
		return lgGdx.InputProcessors.getProcessors().contains(s, true);
	}

	@Test
	public void actorOnTheStageIsTouchedAndDrawn() {
		GdxHost host = start();
		image(host, "A", 10, 20);
		int calls = AndroidGL20.drawCalls;
		// Screen (40, 364) is stage (40, 50), which is (30, 30) inside the image placed at (10,
		// 20); the move and the release at x 45 give 35,30.
		host.touch(ACTION_DOWN, 40, 414 - 50);
		host.touch(ACTION_MOVE, 45, 414 - 50);
		host.touch(ACTION_UP, 45, 414 - 50);
		assertEquals("[down 30,30, drag 35,30, up 35,30]", GdxHost.events.toString());
		// More GL draw calls than before show that the stage was drawn meanwhile.
		assertTrue(AndroidGL20.drawCalls > calls);
	}

	@Test
	public void initializeFormsRegistrationAndDispose() {
		GdxHost host = start();
		lgStage s1 = st, s2 = new lgStage(), s3 = new lgStage(), s4 = new lgStage();
		assertEquals(320, s1.getWidth(), 0);
		// The stage from start() fills the 320-pixel width and is registered as an input
		// processor.
		assertTrue(registered(s1));
		try {
			// A second Initialize2 on an already initialized stage must throw.
			s1.Initialize2(host.ba, 10, 10, false, "S");
			fail();
		} catch (RuntimeException e) {
		}
		s2.Initialize2(host.ba, 100, 50, false, "S");
		assertEquals(50, s2.getHeight(), 0);
		// Once s2 is set up, s1 is no longer among the input processors, and disposing s1
		// afterwards leaves s2 registered.
		assertTrue(registered(s2) && !registered(s1));
		s1.dispose();
		assertTrue(registered(s2));
		lgSpriteBatch b = new lgSpriteBatch();
		b.Initialize();
		s3.Initialize3(host.ba, 100, 50, false, b, "S");
		// Initialize3 uses the given batch itself instead of making its own.
		assertSame(b.getInternalObject(), s3.getSpriteBatch().getInternalObject());
		// A BA for a service in place of the activity: a stage initialized with it is not added as
		// an input processor, as the next assertion checks.
		BA wp = new BA(host.activity, null, null, "p", "p.wallpaperservice");
		wp.service = new InputMethodService();
		s4.Initialize(wp, "S");
		assertTrue(registered(s3) && !registered(s4));
		s3.dispose();
		// Dispose both uninitializes s3 and removes it from the processors; Initialize then
		// registers it again.
		assertFalse(s3.IsInitialized() || registered(s3));
		s3.Initialize(host.ba, "S");
		assertTrue(registered(s3));
	}

	@Test
	public void viewportGuttersCameraAndHit() {
		GdxHost host = start();
		st.SetViewport(160, 160, true);
		// 320x414: the width fits at scale 2, the height grows to 207
		assertEquals(23.5f, st.getGutterHeight(), 0);
		assertEquals(207, st.getCamera().getViewportHeight(), 0);
		lgImage a = image(host, "A", 10, 20);
		// Hit takes stage coordinates: (20, 30) is inside the image spanning 10..74 by 20..84,
		// while x 100 is past its right edge.
		assertSame(a, st.Hit(20, 30, true));
		assertNull(st.Hit(100, 30, true));
		// Screen (40, 354) is (40, 60) with y up, halved by the scale of 2 to stage (20, 30),
		// which is (10, 10) inside the image.
		host.touch(ACTION_DOWN, 40, 414 - 60);
		assertEquals("[down 10,10]", GdxHost.events.toString());
		st.SetViewport(160, 160, false);
		// Without keeping the aspect ratio the stage is stretched to exactly 160 high and has no
		// gutters.
		assertEquals(160, st.getHeight(), 0);
		assertEquals(0, st.getGutterHeight(), 0);
		lgOrthographicCamera c = new lgOrthographicCamera();
		c.Initialize2(160, 160);
		st.setCamera(c);
		assertSame(c.getInternalObject(), st.getCamera().getInternalObject());
	}

	@Test
	public void actsFocusesAndListens() {
		GdxHost host = start();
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
		// The key event goes to the actor with keyboard focus, whose keyTyped listener records
		// "typed k".
		host.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_K));
		// Screen (10, 404) is stage (10, 10) on the image at the origin; the image's touchdown is
		// recorded first, then the stage listener with stage x 10.
		host.touch(ACTION_DOWN, 10, 404);
		// Cancelling touch focus sends the image a touch up at coordinates that cast to
		// Integer.MIN_VALUE, and the real ACTION_UP that follows adds nothing.
		st.CancelTouchFocus();
		host.touch(ACTION_UP, 10, 404);
		st.RemoveListener(l);
		st.UnfocusAll();
		assertNull(st.getKeyboardFocus());
		// With the stage listener removed and no actor under (300, 404) in stage coordinates, this
		// touch adds no event.
		host.touch(ACTION_DOWN, 300, 10);
		assertEquals("[typed k, down 10,10, stage 10, up -2147483648,-2147483648]", GdxHost.events.toString());
		a.addAction(Actions.moveTo(100, 0, 1));
		// Half of the one-second moveTo brings x to 50 of 100.
		st.Act2(0.5f);
		assertEquals(50, a.getX(), 0);
		assertEquals(1, st.GetActorsList().getSize());
	}

	/**
	 * The payload handed out on drag start and whether the target accepts it; the tests change
	 * both between drags.
	 */
	static Payload payload;
	static boolean accept;

	/**
	 * Returning null here starts no drag, as the payload = null case shows.
	 */
	public static Object _s_srcdragstart(InputEvent e, float x, float y, int p) {
		GdxHost.events.add("start");
		return payload;
	}

	public static void _s_srcdragstop(InputEvent e, Actor t, float x, float y, int p, Payload pl) {
		GdxHost.events.add("stop " + (t == null ? null : t.getName()));
	}

	/**
	 * Records the source actor's name and whether the payload is the one returned at drag start.
	 */
	public static boolean _t_tgtdrag(Actor s, Payload p, float x, float y, int ptr) {
		GdxHost.events.add("drag " + s.getName() + (p == payload));
		return accept;
	}

	public static void _t_tgtdrop(Actor s, Payload p, float x, float y, int ptr) {
		GdxHost.events.add("drop " + (int) x);
	}

	public static void _t_tgtreset(Actor s, Payload p) {
		GdxHost.events.add("reset");
	}

	/** Drags from the source (0,0 to 64,64) to x, then releases. */
	static String drag(GdxHost host, float... xs) {
		GdxHost.events.clear();
		// Screen y 384 is stage y 30, inside both the source and the target.
		host.touch(ACTION_DOWN, 30, 384);
		for (float x : xs)
			host.touch(ACTION_MOVE, x, 384);
		host.touch(ACTION_UP, xs[xs.length - 1], 384);
		return GdxHost.events.toString();
	}

	@Test
	public void dragFromSourceDropsOnTarget() {
		GdxHost host = start();
		lgImage s = image(host, "X", 0, 0), t = image(host, "X", 200, 0);
		s.setName("src");
		t.setName("tgt");
		lgDragAndDrop dd = new lgDragAndDrop();
		dd.Initialize(host.ba);
		dd.AddSource(s, "S");
		dd.AddTarget(t, "T");
		// A drag time of 0 lets the first move start the drag.
		dd.setDragTime(0);
		payload = new Payload();
		accept = true;
		// Stage x 230 is local x 30 on the target placed at 200, and that is the x passed to drop;
		// stop gets the target actor, then reset follows.
		assertEquals("[start, drag srctrue, drop 30, stop tgt, reset]", drag(host, 230));
		accept = false;
		// A rejected drag gets no drop, and stop gets no target.
		assertEquals("[start, drag srctrue, stop null, reset]", drag(host, 230));
		// Moving back off the target to x 100 resets it before the release, so reset comes before
		// stop.
		assertEquals("[start, drag srctrue, reset, stop null]", drag(host, 230, 100));
		payload = null;
		assertEquals("[start]", drag(host, 230));
		payload = new Payload();
		dd.RemoveTarget(t);
		// Without the target only the source callbacks run.
		assertEquals("[start, stop null]", drag(host, 230));
		dd.RemoveSource(s);
		// Once the source is removed nothing is recorded.
		assertEquals("[]", drag(host, 230));
	}
}
