/*
 * Runs the libGDX backend as an Android live wallpaper service. LW_Manager.Initialize stores the
 * BA, the configuration and a LibGDX carrying the event prefix in static fields. When Android
 * later creates the wallpaper application, onCreateApplication reads them and starts libGDX with a
 * WallpaperListener, so Initialize must run first. The manager's other members forward to lgGdx or
 * to the service's running app.
 */
package anywheresoftware.b4a.libgdx;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.libgdx.audio.lgAudio;
import anywheresoftware.b4a.libgdx.graphics.lgGraphics;
import anywheresoftware.b4a.libgdx.input.lgInput;
import anywheresoftware.b4a.libgdx.net.lgNet;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidClipboard;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

@BA.Hide
public class lgLiveWallpaper extends AndroidLiveWallpaperService {

	/**
	 * Static because Initialize runs from B4A code while Android creates the service instance
	 * separately; these fields carry the setup across.
	 */
	static AndroidApplicationConfiguration configuration ;
	static BA ba;
	static LibGDX gdx;

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			// For the package "b4a.example" the class looked up is "b4a.example.wallpaperservice";
			// if it is missing, the failure is logged and rethrown, so service creation fails.
			this.startService(new Intent(this, Class.forName(getPackageName() + ".wallpaperservice")));
		} catch (ClassNotFoundException e) {
			Common.Log("WallpaperService not found.");
			throw new RuntimeException(e);
		}		
	}

	@Override
	public void onCreateApplication () {
		super.onCreateApplication();
		// If Initialize has not run, ba, gdx and configuration are still null here.
		initialize(ba, new LibGDX.WallpaperListener(ba, gdx), configuration);
	}

	@BA.ShortName("lgLiveWallpaper")	
	public static class LW_Manager {

		public static final int LOGLEVEL_None = 0, LOGLEVEL_Error = 1, LOGLEVEL_Info = 2, LOGLEVEL_Debug = 3;
		/**
		 * Gates the subsystem getters, which return null until Initialize has run.
		 */
		private static boolean initialized = false;

		public static void Initialize(BA ba, AndroidApplicationConfiguration Configuration, boolean GetTouchEvents, String EvtPrefix) {

			lgLiveWallpaper.ba = ba;
			gdx = new LibGDX();	
			gdx.eventPrefix = EvtPrefix.toLowerCase(BA.cul);
			lgLiveWallpaper.configuration = Configuration;
			// Copied onto the configuration now, before onCreateApplication passes it to
			// initialize.
			lgLiveWallpaper.configuration.getTouchEventsForLiveWallpaper = GetTouchEvents;
			initialized = true;
		}

		public boolean IsInitialized() {
			return(initialized);
		}
		public static lgAudio getAudio() {
			return((initialized ? lgGdx.Audio : null));
		}
		public static AndroidFiles getFiles() {
			return((initialized ? lgGdx.Files : null));
		}
		public static lgGraphics Graphics() {
			return((initialized ? lgGdx.Graphics : null));
		}
		public static lgInput Input() {
			return((initialized ? lgGdx.Input : null));
		}
		public static lgNet  Net() {
			return((initialized ? lgGdx.Net : null));
		}
		public int getLogLevel() {
			return(app.getLogLevel());
		}
		public void setLogLevel(int logLevel) {
			// DEBUG is true only for level 3 (LOGLEVEL_Debug). The level always reaches gdx, but
			// reaches app only once the wallpaper application exists; before that, a warning is
			// logged.
			DEBUG = (logLevel == LOGLEVEL_Debug);
			lgLiveWallpaper.gdx.setLogLevel(logLevel);
			if( app == null ) {
				BA.Log("Warning! To get all debug info, you should set LogLevel in the Create event of libGDX.");
			}
			else {
				app.setLogLevel(logLevel);
			}
		}		
		public int getVersion() {
			return(app.getVersion());
		}
		public long getJavaHeap() {
			return(app.getJavaHeap());
		}
		public long getNativeHeap() {
			return(app.getNativeHeap());
		}
		public AndroidClipboard getClipboard() {
			return(app.getClipboard());
		}
		public void CallSubUI(final BA ba, final String SubName, final Object Parameter) {

			// Same queue-then-render pattern as LibGDX.CallSubUI, but it needs the running app for
			// its runnables list.
			if( app == null ) {
				BA.Log("Failure! CallSubUI is meant to be used in the libGdx events.");
			}
			else {			
				synchronized (app.runnables) {
					app.runnables.add(new Runnable() {
						public final void run() {
							ba.raiseEventFromUI(this, SubName.toLowerCase(BA.cul), Parameter);
						}
					});		
					lgGdx.Graphics.RequestRendering();
				}
			}
		}

		public String LibGDXVersion() {
			return("1.4.2");
		}
	}

}
