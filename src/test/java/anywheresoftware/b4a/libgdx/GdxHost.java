package anywheresoftware.b4a.libgdx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Hosts the library as a caller does: an activity, a BA for the caller's class (whose static
 * "_prefix_event" subs are raised by name), and a LibGDX view in the activity. Frames run as time passes. */
public class GdxHost {
	/** What the caller's subs recorded, in order. */
	public static final List<String> events = new ArrayList<String>();
	public final Activity activity;
	public final BA ba;
	public final LibGDX lg = new LibGDX();
	public View view;

	/** An activity and a BA for the caller; no LibGDX view yet. */
	public GdxHost(Class<?> caller) {
		// events is static and shared by every test class, so each host starts it empty.
		events.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		ba = new BA(activity, null, null, caller.getPackage().getName(), caller.getName());
		// Lets the BA find the caller's static subs by name when it raises events.
		ba.loadHtSubs(caller);
	}

	/** The caller's view of LibGDX (InitializeView), as the activity's content; frames run until created. */
	public static GdxHost start(Class<?> caller, String prefix) {
		GdxHost host = new GdxHost(caller);
		host.view = (View) host.lg.InitializeView(host.ba, prefix).getObject();
		host.activity.setContentView(host.view);
		// About three frames give create, the first resize and a render time to run before the
		// test goes on.
		host.frames(3);
		return host;
	}

	public void waitMs(long ms) {
		// Advances the main looper's clock, so every frame and timer due within ms runs now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs about n frames. */
	public void frames(int n) {
		for (int i = 0; i < n; i++)
			waitMs(17);
	}

	/** A touch event at x,y (pixels of the view) for one pointer, handed on at the next frame. */
	public void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same, and metaState is 0.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
		frames(1);
	}
}
