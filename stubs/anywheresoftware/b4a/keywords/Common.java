// Replacement for the runtime's Common: the keywords the program calls.
package anywheresoftware.b4a.keywords;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** The display density, set by BALayout.setDeviceScale. */
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	private static final Random random = new Random();

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	public static class KeyCodes {
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	}

	public static void Log(String message) {
		BA.Log(message);
	}

	/** A random integer from Min (inclusive) to Max (exclusive). */
	public static int Rnd(int Min, int Max) {
		return Min + random.nextInt(Max - Min);
	}

	public static long Round(double Number) {
		return Math.round(Number);
	}

	public static double Sin(double Radians) {
		return Math.sin(Radians);
	}

	public static double Min(double Number1, double Number2) {
		return Math.min(Number1, Number2);
	}

	public static double Max(double Number1, double Number2) {
		return Math.max(Number1, Number2);
	}

	public static boolean Not(boolean Value) {
		return !Value;
	}

	/** Percent of the activity's layout width, in pixels. */
	public static int PerXToCurrent(float Percentage, BA ba) {
		return (int) (ba.vg.getWidth() * Percentage / 100);
	}

	/** Percent of the activity's layout height, in pixels. */
	public static int PerYToCurrent(float Percentage, BA ba) {
		return (int) (ba.vg.getHeight() * Percentage / 100);
	}

	/** Dips to pixels at the display density. */
	public static int DipToCurrent(int Length) {
		return (int) (Length * Density);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		return new LayoutValues(dm.widthPixels, dm.heightPixels, dm.density);
	}

	/** Starts the activity of the intent (Intent object). */
	public static void StartActivity(BA ba, Object Activity) {
		ba.context.startActivity((Intent) Activity);
	}

	/** A modal dialog: returns the DialogResponse of the button pressed (CANCEL when cancelled). */
	public static int Msgbox2(CharSequence Message, CharSequence Title, String Positive, String Cancel, String Negative, Bitmap Icon, BA ba) {
		return Msgbox.showModal(ba.activity, Message, Title, Positive, Cancel, Negative, Icon);
	}
}
