/*
 * Wraps a libGDX Android application as a B4A activity object. Each initializer stores the
 * lowercased event prefix and starts the backend with an AppListener, which turns lifecycle
 * callbacks into B4A events such as "lg_create" and "lg_render" for the prefix "LG". When a screen
 * manager is attached through ScreenMgr and has a current screen, render, resize, pause and resume
 * go to that screen instead. The accessors return the shared subsystems held in lgGdx, and
 * CallSubUI queues a sub call on the render loop.
 */
package anywheresoftware.b4a.libgdx;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.audio.lgAudio;
import anywheresoftware.b4a.libgdx.graphics.lgGraphics;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidClipboard;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;

@BA.ActivityObject
@BA.Version(1.04f)
@BA.Author("Wrapped by Sam Sample")
@BA.ShortName("LibGDX")
public class LibGDX extends AndroidApplication {
	
	public static void LIBRARY_DOC() {
	}
	
	/**
	 * Each initializer sets this before creating AppListener, because the listener copies the
	 * prefix in its constructor; a later change would not reach an existing listener.
	 */
	String eventPrefix;
	/**
	 * Assigned by lgScreenManager.Initialize; while it is null or has no current screen, lifecycle
	 * events go to this object's own subs.
	 */
	public lgScreenManager ScreenMgr;

	public void Initialize(final BA ba, final String evtPrefix) {
		this.eventPrefix = evtPrefix.toLowerCase(BA.cul);
		this.initialize(ba, new AppListener(ba, this));
	}

	public void Initialize2(final BA ba, AndroidApplicationConfiguration Configuration, final String evtPrefix) {
		this.eventPrefix = evtPrefix.toLowerCase(BA.cul);
		this.initialize(ba, new AppListener(ba, this), Configuration);
	}

	/**
	 * Returns the GL view from initializeForView wrapped for a B4A layout, instead of making it
	 * the activity's content view.
	 */
	public ConcreteViewWrapper InitializeView(final BA ba, final String evtPrefix) {
		this.eventPrefix = evtPrefix.toLowerCase(BA.cul);
		ConcreteViewWrapper cvw = new ConcreteViewWrapper();
		cvw.setObject(this.initializeForView(ba, new AppListener(ba, this)));
		return cvw;
	}

	public ConcreteViewWrapper InitializeView2(final BA ba, AndroidApplicationConfiguration Configuration, final String evtPrefix) {
		this.eventPrefix = evtPrefix.toLowerCase(BA.cul);
		ConcreteViewWrapper cvw = new ConcreteViewWrapper();
		cvw.setObject(this.initializeForView(ba, new AppListener(ba, this), Configuration));
		return cvw;
	}

	/**
	 * The backend's graphics field is set by initialize or initializeForView, so this turns true
	 * after any of the four initializers.
	 */
	public boolean IsInitialized() {
		return this.graphics != null;
	}

	public lgGraphics Graphics() { return lgGdx.Graphics; }
	public AndroidFiles Files() { return lgGdx.Files; }
	public lgAudio Audio() { return lgGdx.Audio; }
	public void Pause() { onPause(); }
	public void Resume() { onResume(); }

	public AndroidClipboard Clipboard() {
	    return this.getClipboard();
	}
	
	/**
	 * Queues the call on the backend's runnables list, which libGDX runs on the rendering thread.
	 * RequestRendering asks for a frame so the call still runs when continuous rendering is off.
	 * The sub name is lowercased when the runnable runs.
	 */
	public void CallSubUI(final BA ba, final String SubName, final Object Parameter) {	
		synchronized (runnables) {
			runnables.add(new Runnable() {
				public final void run() {
					ba.raiseEventFromUI(this, SubName.toLowerCase(BA.cul), Parameter);
				}
			});		
			lgGdx.Graphics.RequestRendering();
		}
	}
	
	public String LibGDXVersion() {
		return("1.4.2");
	}
	public static final int LOGLEVEL_None = 0, LOGLEVEL_Error = 1, LOGLEVEL_Info = 2, LOGLEVEL_Debug = 3;

	/**
	 * Adds the live wallpaper callbacks for lgLiveWallpaper, raised under the same prefix, for
	 * example "lg_offsetchange".
	 */
	static final class WallpaperListener extends AppListener implements AndroidWallpaperListener {

		public WallpaperListener(BA ba, LibGDX gdx) {
			super(ba, gdx);
		}

		public final void offsetChange (float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, 
				int xPixelOffset, int yPixelOffset) {
			ba.raiseEvent2(this, false, eventName + "_offsetchange", false, 
					xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		}
		public final void previewStateChange (boolean isPreview) {
			ba.raiseEvent2(this, false, eventName + "_previewstatechange", false, isPreview);			
		}
	}

	private static class AppListener implements ApplicationListener {

		protected BA ba;
		private LibGDX gdx;
		protected String eventName;
		/**
		 * Rotation seen at create, compared in pause to detect an orientation change.
		 */
		private int lastRotation;
		/**
		 * True only between create and the next resize, so exactly one resize is skipped per
		 * create.
		 */
		private boolean justCreated;

		public AppListener(BA ba, LibGDX gdx) {
			this.ba = ba;
			this.gdx = gdx;
			this.eventName = gdx.eventPrefix;
		}

		@Override
		public void create() {
			lastRotation = lgGdx.Input.getRotation();
			if( gdx.logLevel >= LOGLEVEL_Debug ) {
				BA.Log("---- CREATE ----");
			}
			ba.raiseEvent2(this, false, eventName + "_create", false);
			justCreated = true;
		}

		@Override
		public void dispose() {
			if( gdx.ScreenMgr != null ) {
				gdx.ScreenMgr.Hide();
			}
			if( gdx.logLevel >= LOGLEVEL_Debug ) {
				BA.Log("---- DISPOSE ----");				
			}
			ba.raiseEvent2(this, true, eventName + "_dispose", false);
		}

		@Override
		public void render() {
			// A manager with no current screen counts as absent, so the prefix's own render event
			// fires.
			if( gdx.ScreenMgr == null || gdx.ScreenMgr.getCurrentScreen() == null ) {
				ba.raiseEvent2(this, false, eventName + "_render", false);
			}
			else {
				gdx.ScreenMgr.Render();
			}
		}

		@Override
		public void resize(int width, int height) {
			if( gdx.ScreenMgr == null || gdx.ScreenMgr.getCurrentScreen() == null ) {
				if( gdx.logLevel >= LOGLEVEL_Debug ) {
					BA.Log("---- RESIZE " + width + "x" + height + " ----");	
				}
				ba.raiseEvent2(this, false, eventName + "_resize", false, width, height);			
			} 
			else {
				if( ! justCreated ) {
					// skip the resize that directly follows create
					gdx.ScreenMgr.Resize(width, height);
				}
			}
			// Cleared on every resize, including when no screen is current. Sequence create,
			// resize(800x480), resize(480x800) with a screen set: the first resize is skipped, the
			// second reaches the screen.
			justCreated = false;
		}

		@Override
		public void pause() {
			if( gdx.ScreenMgr == null || gdx.ScreenMgr.getCurrentScreen() == null ) {
				if( gdx.logLevel >= LOGLEVEL_Debug ) {
					BA.Log("---- PAUSE ----");
				}
				ba.raiseEvent2(this, true, eventName + "_pause", false);
			} 
			else {
				gdx.ScreenMgr.Pause();
			} 

			// rotation changed while the activity is not finishing: dispose explicitly
			if( lastRotation != lgGdx.Input.getRotation() 
					&& ba.activity != null 
					&& ! ba.activity.isFinishing() ) {
				// Updated before dispose so that a later pause at the same rotation does not
				// dispose again.
				lastRotation = lgGdx.Input.getRotation();  
				dispose();
			}	
		}
		@Override
		public void resume() {
			if( gdx.ScreenMgr == null || gdx.ScreenMgr.getCurrentScreen() == null ) {
				if( gdx.logLevel >= LOGLEVEL_Debug ) {
					BA.Log("---- RESUME ----");
				}
				ba.raiseEvent2(this, false, eventName + "_resume", false);
			} 
			else {
				gdx.ScreenMgr.Resume();
			}
		}
	};
}
