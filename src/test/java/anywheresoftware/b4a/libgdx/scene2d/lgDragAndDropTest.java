package anywheresoftware.b4a.libgdx.scene2d;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import anywheresoftware.b4a.libgdx.GdxHost;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop.Payload;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class lgDragAndDropTest {
	static Payload payload;
	static boolean accept;
	static GdxHost host;

	static void ev(String s) {
		GdxHost.events.add(s);
	}

	public static Object _s_srcdragstart(InputEvent e, float x, float y, int p) {
		ev("start");
		return payload;
	}

	public static void _s_srcdragstop(InputEvent e, Actor t, float x, float y, int p, Payload pl) {
		ev("stop " + (t == null ? null : t.getName()));
	}

	public static boolean _t_tgtdrag(Actor s, Payload p, float x, float y, int ptr) {
		ev("drag " + s.getName() + (p == payload));
		return accept;
	}

	public static void _t_tgtdrop(Actor s, Payload p, float x, float y, int ptr) {
		ev("drop " + (int) x);
	}

	public static void _t_tgtreset(Actor s, Payload p) {
		ev("reset");
	}

	/** Drags from the source (0,0 to 64,64) to x, then releases. */
	static String drag(float... xs) {
		GdxHost.events.clear();
		host.touch(ACTION_DOWN, 30, 384);
		for (float x : xs)
			host.touch(ACTION_MOVE, x, 384);
		host.touch(ACTION_UP, xs[xs.length - 1], 384);
		return GdxHost.events.toString();
	}

	@Test
	public void dragFromSourceDropsOnTarget() {
		host = GdxHost.start(lgDragAndDropTest.class, "LG");
		lgStageTest.st = new lgStage();
		lgStageTest.st.Initialize(host.ba, "ST");
		lgImage s = lgStageTest.image(host, "X", 0, 0), t = lgStageTest.image(host, "X", 200, 0);
		s.setName("src");
		t.setName("tgt");
		lgDragAndDrop dd = new lgDragAndDrop();
		dd.Initialize(host.ba);
		dd.AddSource(s, "S");
		dd.AddTarget(t, "T");
		dd.setDragTime(0);
		payload = new Payload();
		accept = true;
		assertEquals("[start, drag srctrue, drop 30, stop tgt, reset]", drag(230));
		accept = false;
		assertEquals("[start, drag srctrue, stop null, reset]", drag(230));
		assertEquals("[start, drag srctrue, reset, stop null]", drag(230, 100));
		payload = null;
		assertEquals("[start]", drag(230));
		payload = new Payload();
		dd.RemoveTarget(t);
		assertEquals("[start, stop null]", drag(230));
		dd.RemoveSource(s);
		assertEquals("[]", drag(230));
		lgStageTest.st = null;
	}
}
