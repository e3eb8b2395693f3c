/*
 * Drives LibGDX through GdxHost as a caller would and checks, by the subs it raises, the order of
 * life-cycle events, the single extra dispose on a rotation change, and that CallSubUI, the
 * clipboard, the version and local files reach the Android side. The static _lg_* subs match the
 * "LG" prefix and all record through ev into the shared events list, so each test compares one
 * ordered list.
 */
package anywheresoftware.b4a.libgdx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.Surface;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibGDXTest {
	static final List<String> ev = GdxHost.events;

	/** Records what a sub heard; renders in a row are kept once. */
	static void ev(String s) {
		// Consecutive renders collapse into one entry, so how many frames ran doesn't change the
		// expected list: render, render, pause is recorded as render, pause.
		if (!s.endsWith("render") || ev.isEmpty() || !ev.get(ev.size() - 1).equals(s)) ev.add(s);
	}

	/** The caller's log lines (tag B4A), each cut to n characters. */
	static List<String> logs(int n) {
		List<String> l = new ArrayList<String>();
		// Math.min keeps substring in range for messages shorter than n.
		for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("BA")) l.add(i.msg.substring(0, Math.min(n, i.msg.length())));
		return l;
	}

	public static void _lg_create() { ev("create"); }
	public static void _lg_resize(int w, int h) { ev("resize " + w + "x" + h); }
	public static void _lg_render() { ev("render"); }
	public static void _lg_pause() { ev("pause"); }
	public static void _lg_resume() { ev("resume"); }
	public static void _lg_dispose() { ev("dispose"); }
	public static void _lg_sub(Object p) { ev("sub " + p); }

	@Test
	public void eachInitializerRaisesTheLifeCycleInOrder() {
		// Each pass uses one initializer: 0 Initialize, 1 Initialize2 with a configuration, 2 and
		// 3 a view set as the activity's content; pass 3 also turns on debug logging first.
		for (int i = 0; i < 4; i++) {
			GdxHost h = new GdxHost(LibGDXTest.class);
			LibGDX lg = h.lg;
			AndroidApplicationConfiguration c = new AndroidApplicationConfiguration();
			assertFalse(lg.IsInitialized());
			if (i == 3) lg.setLogLevel(LibGDX.LOGLEVEL_Debug);
			if (i == 0) lg.Initialize(h.ba, "LG");
			else if (i == 1) lg.Initialize2(h.ba, c, "LG");
			else h.activity.setContentView((View) (i == 2 ? lg.InitializeView(h.ba, "LG") : lg.InitializeView2(h.ba, c, "LG")).getObject());
			assertTrue(lg.IsInitialized());
			h.frames(3);
			lg.Pause();
			lg.Resume();
			h.frames(2);
			// Finishing the activity before the second Pause makes that pause dispose as well, so
			// the list ends with pause then dispose.
			h.activity.finish();
			lg.Pause();
			String size = lg.Graphics().getWidth() + "x" + lg.Graphics().getHeight();
			assertEquals(List.of("create", "resize " + size, "render", "pause", "resume", "render", "pause", "dispose"), ev);
			if (i == 3) assertEquals(List.of("---- CREATE ----", "---- RESIZE " + size + " ----", "---- PAUSE ----",
					"---- RESUME ----", "---- PAUSE ----", "---- DISPOSE ----"), logs(99));
		}
	}

	@Test
	public void aRotationChangeDisposesInPauseOnce() {
		GdxHost h = GdxHost.start(LibGDXTest.class, "LG");
		// After the display rotates, the next Pause is followed by dispose but the later one is
		// not, so dispose appears once; the resize entry is copied from ev.get(1) because the
		// screen size is not fixed here.
		shadowOf(h.activity.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		h.lg.Pause();
		h.lg.Resume();
		h.frames(1);
		h.lg.Pause();
		assertEquals(List.of("create", ev.get(1), "render", "pause", "dispose", "resume", "render", "pause"), ev);
	}

	@Test
	public void callSubUiClipboardAndVersion() {
		GdxHost h = GdxHost.start(LibGDXTest.class, "LG");
		// CallSubUI only queues the sub; it is raised when the next frame runs.
		h.lg.CallSubUI(h.ba, "LG_Sub", 5);
		assertFalse(ev.contains("sub 5"));
		h.frames(1);
		assertTrue(ev.contains("sub 5"));
		h.lg.Clipboard().setContents("abc");
		ClipboardManager cm = (ClipboardManager) h.activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("abc", cm.getPrimaryClip().getItemAt(0).getText());
		assertEquals("abc", h.lg.Clipboard().getContents());
		assertEquals("1.4.2", h.lg.LibGDXVersion());
		h.lg.Files().local("probe.txt").writeString("abc", false);
		assertTrue(new File(h.activity.getFilesDir(), "probe.txt").exists());
		assertEquals("abc", h.lg.Files().local("probe.txt").readString());
	}
}
