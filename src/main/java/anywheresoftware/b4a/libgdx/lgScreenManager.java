/*
 * Keeps a list of lgScreen objects and one current screen for a LibGDX instance. Initialize
 * registers the manager in LibGDX.ScreenMgr. From then on, that class's listener forwards render,
 * resize, pause, resume and dispose to the current screen, and each lgScreen raises them as B4A
 * events under its own prefix. Switching screens hides the old one, shows the new one and sizes
 * it.
 */
package anywheresoftware.b4a.libgdx;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.Array;

@BA.ShortName("lgScreenManager")
public class lgScreenManager {

	private Array<lgScreen> screens;
	private lgScreen currentScreen;
	private LibGDX gdx = null;

	/**
	 * Must run before AddScreen; calling it again drops all screens and the current screen.
	 */
	public void Initialize(LibGDX LG) {
		this.gdx = LG;
		this.screens = new Array<lgScreen>();
		this.currentScreen = null;
		LG.ScreenMgr = this;
	}

	/**
	 * Only adds the screen to the list; it becomes active only through setCurrentScreen.
	 */
	public lgScreen AddScreen(BA ba, String evtPrefix) {
		lgScreen screen = new lgScreen(ba, this.gdx, evtPrefix.toLowerCase(BA.cul));
		this.screens.add(screen);
		return(screen);
	}

	public boolean RemoveScreen(lgScreen Screen) {
		// Matches by identity; returns false if the screen was not listed. The current screen
		// stays current even if it is removed here.
		return(this.screens.removeValue(Screen, true));
	}

	public lgScreen getCurrentScreen() {
		return(this.currentScreen);
	}

	/**
	 * Setting the same screen again does nothing. Setting null hides the old screen and leaves
	 * none, so events return to LibGDX's own subs.
	 */
	public void setCurrentScreen(lgScreen Screen) {
		if( this.currentScreen != Screen ) {
			if( this.currentScreen != null ) {
				this.currentScreen.hide();
			}

			this.currentScreen = Screen;

			if( this.currentScreen != null ) {
				this.currentScreen.show();
				// Sized right after show, because otherwise the new screen would get no size until
				// the next resize callback.
				this.currentScreen.resize(lgGdx.Graphics.getWidth(), lgGdx.Graphics.getHeight());
			}
		}
	}

	@BA.Hide
	public void Resize(int width, int height) {
		if( this.currentScreen != null ) {
			this.currentScreen.resize(width, height);
		}	
	}
	@BA.Hide
	public void Render() {
		if( this.currentScreen != null ) {
			// The delta is the frame time libGDX reports, in seconds since the last frame.
			this.currentScreen.render(Gdx.graphics.getDeltaTime());
		}	
	}

	@BA.Hide
	public void Pause() {
		if( this.currentScreen != null ) {
			this.currentScreen.pause();
		}	
	}

	@BA.Hide
	public void Resume() {
		if( this.currentScreen != null ) {
			this.currentScreen.resume();
		}	
	}
	
	/**
	 * Called from LibGDX's dispose, so the current screen gets a hide event, not dispose.
	 */
	@BA.Hide
	public void Hide() {
		if( this.currentScreen != null ) {
			this.currentScreen.hide();
		}	
	}

	@BA.ShortName("lgScreen")
	public static class lgScreen implements Screen {

		private final BA ba;
		private final LibGDX gdx;
		private final String eventPrefix;

		/**
		 * This constructor leaves ba and gdx null.
		 */
		public lgScreen() {
			this.ba = null;
			this.gdx = null;
			this.eventPrefix = "";
		}
		public lgScreen(BA ba, LibGDX LG, String evtPrefix) {
			this.ba = ba;
			this.gdx = LG;
			this.eventPrefix = evtPrefix;
		}

		@BA.Hide
		@Override
		public void render(float delta) {
			ba.raiseEvent2(this, false, eventPrefix + "_render", false, delta);	
		}
		@BA.Hide
		@Override
		public void resize(int width, int height) {
			// Every screen event reads the log level from the LibGDX instance the screen was
			// created with.
			if( gdx.getLogLevel() >= LibGDX.LOGLEVEL_Debug ) {
				BA.Log("---- SCREEN RESIZE " + width + "x" + height + " ----");
			}
			ba.raiseEvent2(this, false, eventPrefix + "_resize", false, width, height);			
		}
		@BA.Hide
		@Override
		public void show() {
			if( gdx.getLogLevel() >= LibGDX.LOGLEVEL_Debug ) {
				BA.Log("---- SCREEN SHOW ----");				
			}
			ba.raiseEvent2(this, false, eventPrefix + "_show", false);
		}
		@BA.Hide
		@Override
		public void hide() {
			if( gdx.getLogLevel() >= LibGDX.LOGLEVEL_Debug ) {
				BA.Log("---- SCREEN HIDE ----");				
			}
			ba.raiseEvent2(this, false, eventPrefix + "_hide", false);
		}
		@BA.Hide
		@Override
		public void pause() {
			if( gdx.getLogLevel() >= LibGDX.LOGLEVEL_Debug ) {
				BA.Log("---- SCREEN PAUSE ----");
			}
			ba.raiseEvent2(this, true, eventPrefix + "_pause", false);
		};
		@BA.Hide
		@Override 
		public void resume() {
			if( gdx.getLogLevel() >= LibGDX.LOGLEVEL_Debug ) {
				BA.Log("---- SCREEN RESUME ----");
			}
			ba.raiseEvent2(this, false, eventPrefix + "_resume", false);
		};
		@BA.Hide
		@Override
		public void dispose() {}
	};
}
