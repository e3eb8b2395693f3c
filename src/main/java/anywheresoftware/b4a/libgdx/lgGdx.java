/*
 * Holds the shared libGDX subsystem wrappers in static fields so the other classes can reach them
 * without a reference to the application; App casts libGDX's global Gdx.app to the Android
 * application type.
 */
package anywheresoftware.b4a.libgdx;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.audio.lgAudio;
import anywheresoftware.b4a.libgdx.graphics.lgGraphics;
import anywheresoftware.b4a.libgdx.input.lgInput;
import anywheresoftware.b4a.libgdx.net.lgNet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidFiles;

@BA.Hide
public class lgGdx {
	
	public static lgAudio Audio;
	public static AndroidFiles Files;
	public static lgGraphics Graphics;
	public static lgInput Input;
	public static lgNet Net;
	public static InputMultiplexer InputProcessors;
	
	public static AndroidApplication App() {
		return (AndroidApplication) Gdx.app;
	}
}
