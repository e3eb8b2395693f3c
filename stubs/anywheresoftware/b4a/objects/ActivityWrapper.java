// Replacement for the runtime's ActivityWrapper: the activity and its layout, to which views are added.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String name) {
		this.ba = ba;
	}

	/** Adds the view to the layout at these pixels. */
	public void AddView(View View, int Left, int Top, int Width, int Height) {
		ba.vg.addView(View, new BALayout.LayoutParams(Left, Top, Width, Height));
	}

	public int getWidth() {
		return ba.vg.getWidth();
	}

	public int getHeight() {
		return ba.vg.getHeight();
	}

	public void reinitializeForShell(BA ba, String name) {
	}
}
