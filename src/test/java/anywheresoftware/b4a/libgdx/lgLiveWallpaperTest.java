/*
 * Tests the live wallpaper service that runs the calling app's wallpaper. Creating the service
 * must start the app's own wallpaper service. The manager's static accessors stay null until
 * Initialize. An engine is then attached by hand and driven through create, resize, visibility,
 * offsets and a UI sub call, with rendered frames between the steps. The static subs record each
 * callback in the shared event list so the whole sequence can be compared at once. A second test
 * checks that a wallpaper whose package has no such service fails on creation.
 */
package anywheresoftware.b4a.libgdx;

import static anywheresoftware.b4a.libgdx.LibGDXTest.ev;
import static anywheresoftware.b4a.libgdx.LibGDXTest.logs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.service.wallpaper.WallpaperService.Engine;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.lgLiveWallpaper.LW_Manager;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.game.memecrush.wallpaperservice;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class lgLiveWallpaperTest {
	public static void _lw_create() { ev("create"); }
	public static void _lw_resize(int w, int h) { ev("resize " + w + "x" + h); }
	public static void _lw_render() { ev("render"); }
	public static void _lw_offsetchange(float x, float y, float xs, float ys, int xp, int yp) { ev("offset " + x + " " + y + " " + xs + " " + ys + " " + xp + " " + yp); }
	public static void _lw_previewstatechange(boolean p) { ev("preview " + p); }
	public static void _lw_sub(Object p) { ev("sub " + p); }

	/** A wallpaper of an app without its own wallpaperservice. */
	public static class NoCaller extends lgLiveWallpaper {
		@Override
		public String getPackageName() { return "none"; }
	}

	@Test
	public void theWallpaperRunsTheCallersApp() throws Exception {
		GdxHost h = new GdxHost(lgLiveWallpaperTest.class);
		lgLiveWallpaper s = Robolectric.buildService(lgLiveWallpaper.class).create().get();
		// Creating the service starts the app's own wallpaperservice class.
		assertEquals(wallpaperservice.class.getName(), shadowOf(s).getNextStartedService().getComponent().getClassName());
		LW_Manager m = new LW_Manager();
		// Before Initialize, every static accessor is null.
		assertTrue(LW_Manager.getAudio() == null && LW_Manager.getFiles() == null && LW_Manager.Graphics() == null
				&& LW_Manager.Input() == null && LW_Manager.Net() == null);
		BA ba = new BA(s, null, h.ba, "p", "c");
		AndroidApplicationConfiguration c = new AndroidApplicationConfiguration();
		LW_Manager.Initialize(ba, c, true, "LW");
		m.setLogLevel(LW_Manager.LOGLEVEL_Debug);
		// The engine, as the system attaches it: its connection is only asked whether it is a preview.
		Engine e = s.onCreateEngine();
		// Unsafe allocates the wrapper without running its constructor, so the engine has a
		// connection object and nothing else.
		Field f = Unsafe.class.getDeclaredField("theUnsafe");
		f.setAccessible(true);
		ReflectionHelpers.setField(e, "mIWallpaperEngine", ((Unsafe) f.get(null)).allocateInstance(
				Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper")));
		e.onCreate(null);
		assertEquals(0, (int) ReflectionHelpers.getField(e, "mWindowFlags") & 16); // touchable
		e.onSurfaceChanged(null, 0, 300, 200);
		e.onVisibilityChanged(true);
		h.frames(2);
		e.onOffsetsChanged(0.5f, 0, 0.25f, 0, -100, 0);
		m.CallSubUI(ba, "LW_Sub", 7);
		h.frames(2);
		// The preview state is reported once, before the first render; each later step is followed
		// by one render from the frames.
		assertEquals(List.of("create", "resize 300x200", "preview false", "render", "offset 0.5 0.0 0.25 0.0 -100 0",
				"render", "sub 7", "render"), ev);
		assertEquals(List.of("Warning! To", "---- CREATE", "---- RESIZE"), logs(11));
		// The graphics width is the width given to onSurfaceChanged.
		assertEquals(300, LW_Manager.Graphics().getWidth());
		m.setLogLevel(LW_Manager.LOGLEVEL_Info);
		assertEquals(LW_Manager.LOGLEVEL_Info, m.getLogLevel());
		assertEquals(Build.VERSION.SDK_INT, m.getVersion());
		assertTrue(m.getJavaHeap() > 0 && m.getNativeHeap() >= 0);
		m.getClipboard().setContents("w");
		assertEquals("w", m.getClipboard().getContents());
		e.onDestroy();
	}

	@Test
	public void withoutTheCallersServiceOrTheAppItFails() {
		// A sub call with no BA must not throw.
		new LW_Manager().CallSubUI(null, "LW_Sub", 1);
		// With no service to run, creating the service throws.
		assertThrows(RuntimeException.class, () -> Robolectric.buildService(NoCaller.class).create());
		assertEquals(List.of("Failure!", "Wallpape"), logs(8));
	}
}
