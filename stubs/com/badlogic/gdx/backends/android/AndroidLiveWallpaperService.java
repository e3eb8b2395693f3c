// The library's edition of libGDX's Android backend: a live wallpaper service whose engines run one AndroidLiveWallpaper.
package com.badlogic.gdx.backends.android;

import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.ApplicationListener;

/** The first engine calls onCreateApplication(), where the subclass calls initialize(); the last engine to go disposes the application. */
public abstract class AndroidLiveWallpaperService extends WallpaperService {
	public static volatile AndroidLiveWallpaper app;
	public static boolean DEBUG = false;
	private int engines;

	public void onCreateApplication() {
	}

	public void initialize(BA ba, ApplicationListener listener, AndroidApplicationConfiguration config) {
		app = new AndroidLiveWallpaper(this);
		app.initialize(ba, listener, config);
	}

	@Override
	public Engine onCreateEngine() {
		return new AndroidWallpaperEngine();
	}

	/**
	 * Unlike libGDX, this engine has no onCommand, so a listener's iconDropped() is never called.
	 */
	public class AndroidWallpaperEngine extends Engine {
		@Override
		public void onCreate(SurfaceHolder holder) {
			super.onCreate(holder);
			if (app == null) onCreateApplication();
			engines++;
			setTouchEventsEnabled(app.config.getTouchEventsForLiveWallpaper);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			if (DEBUG) Log.d("WallpaperService", "surface " + width + "x" + height);
			app.graphics.setSize(width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (DEBUG) Log.d("WallpaperService", "visible " + visible);
			if (!visible) {
				app.onPause();
				return;
			}
			app.onResume();
			final AndroidWallpaperListener l = wallpaperListener();
			final boolean preview = isPreview();
			if (l != null) app.postRunnable(() -> l.previewStateChange(preview));
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
			final AndroidWallpaperListener l = wallpaperListener();
			if (l != null) app.postRunnable(() -> l.offsetChange(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset));
		}

		/** Only called when the configuration asks for touches. */
		@Override
		public void onTouchEvent(MotionEvent event) {
			app.input.onTouch(null, event);
		}

		@Override
		public void onDestroy() {
			if (--engines == 0) {
				app.graphics.destroy();
				app.audio.dispose();
				app = null;
			}
			super.onDestroy();
		}

		private AndroidWallpaperListener wallpaperListener() {
			return app.listener instanceof AndroidWallpaperListener ? (AndroidWallpaperListener) app.listener : null;
		}
	}
}
