// The library's edition of libGDX's Android backend: the renderer, a plain stand-in view whose frames run on the main looper (about 60 a second).
package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.graphics.Cursor;
import com.badlogic.gdx.graphics.Cursor.SystemCursor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.GLVersion;
import com.badlogic.gdx.utils.Array;

/**
 * Each frame is a message posted on the main looper every 16 ms. The first frame after the view has a size calls
 * create() then resize(); each frame sets the delta time, hands the queued input to the input processor, runs the
 * runnables, then render(). The next frame is posted when a frame ends, so a frame never runs inside another.
 */
public class AndroidGraphics implements Graphics, Runnable {
	public final View view;
	final AndroidApplication app;
	GL20 gl20 = AndroidGL20.create();
	final Handler handler = new Handler(Looper.getMainLooper());
	private final Array<Runnable> executed = new Array<Runnable>();
	private final DisplayMetrics metrics;
	int width, height, lastWidth, lastHeight, fps, frames;
	long frameId, lastFrame, fpsStart;
	float delta;
	boolean created, resumed, running = true, continuous = true, requested;

	public AndroidGraphics(AndroidApplication app) {
		this.app = app;
		metrics = app.context.getResources().getDisplayMetrics();
		view = new View(app.context) {
			@Override
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				AndroidGraphics.this.setSize(w, h);
			}
		};
		handler.post(this);
	}

	/** The view's size, or the wallpaper surface's. */
	void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public void run() {
		if (!running) return;
		if (width > 0 && height > 0 && (continuous || requested)) frame();
		if (running) handler.postDelayed(this, 16);
	}

	private void frame() {
		requested = false;
		long now = SystemClock.uptimeMillis();
		delta = lastFrame == 0 ? 0 : (now - lastFrame) / 1000f;
		lastFrame = now;
		if (now - fpsStart >= 1000) {
			fps = frames;
			frames = 0;
			fpsStart = now;
		}
		frames++;
		if (!created) {
			created = true;
			app.listener.create();
		}
		if (width != lastWidth || height != lastHeight) {
			lastWidth = width;
			lastHeight = height;
			app.listener.resize(width, height);
		}
		if (resumed) {
			resumed = false;
			for (LifecycleListener l : app.lifecycleListeners) l.resume();
			app.listener.resume();
		}
		// Input comes before the runnables here; libGDX runs the posted runnables first, then
		// processes input.
		app.input.processEvents();
		synchronized (app.runnables) {
			executed.addAll(app.runnables);
			app.runnables.clear();
		}
		// A throwing runnable ends the frame here; libGDX catches and prints it, then goes on.
		for (int i = 0; i < executed.size; i++) executed.get(i).run();
		executed.clear();
		app.listener.render();
		// Counted after render(), so render() sees one less than under libGDX, which counts before
		// it.
		frameId++;
	}

	/** Stops the frames and pauses the listener. */
	void pause() {
		if (!running) return;
		running = false;
		handler.removeCallbacks(this);
		if (!created) return;
		for (LifecycleListener l : app.lifecycleListeners) l.pause();
		app.listener.pause();
	}

	/** Restarts the frames; the listener resumes on the next one. */
	void resume() {
		if (running) return;
		running = true;
		lastFrame = 0;
		resumed = created;
		handler.post(this);
	}

	/** Stops the frames and disposes the listener. */
	void destroy() {
		pause();
		if (!created) return;
		created = false;
		for (LifecycleListener l : app.lifecycleListeners) l.dispose();
		app.listener.dispose();
	}

	/**
	 * Never GL ES 3.0 here, whatever the configuration.
	 */
	@Override public boolean isGL30Available() { return false; }
	@Override public GL20 getGL20() { return gl20; }
	@Override public GL30 getGL30() { return null; }
	@Override public void setGL20(GL20 gl20) { this.gl20 = Gdx.gl = Gdx.gl20 = gl20; }
	@Override public void setGL30(GL30 gl30) { }
	@Override public int getWidth() { return width; }
	@Override public int getHeight() { return height; }
	@Override public int getBackBufferWidth() { return width; }
	@Override public int getBackBufferHeight() { return height; }
	@Override public float getBackBufferScale() { return 1; }
	/**
	 * Insets are always 0 here; libGDX reads the display cutout where the device has one.
	 */
	@Override public int getSafeInsetLeft() { return 0; }
	@Override public int getSafeInsetTop() { return 0; }
	@Override public int getSafeInsetBottom() { return 0; }
	@Override public int getSafeInsetRight() { return 0; }
	@Override public long getFrameId() { return frameId; }
	@Override public float getDeltaTime() { return delta; }
	@Override public float getRawDeltaTime() { return delta; }
	@Override public int getFramesPerSecond() { return fps; }
	@Override public GraphicsType getType() { return GraphicsType.AndroidGL; }
	@Override public GLVersion getGLVersion() { return new GLVersion(ApplicationType.Android, "OpenGL ES 2.0", "", ""); }
	@Override public float getPpiX() { return metrics.xdpi; }
	@Override public float getPpiY() { return metrics.ydpi; }
	@Override public float getPpcX() { return metrics.xdpi / 2.54f; }
	@Override public float getPpcY() { return metrics.ydpi / 2.54f; }
	@Override public float getDensity() { return metrics.density; }
	@Override public boolean supportsDisplayModeChange() { return false; }
	/**
	 * No monitors here; libGDX answers one primary monitor.
	 */
	@Override public Monitor getPrimaryMonitor() { return null; }
	@Override public Monitor getMonitor() { return null; }
	@Override public Monitor[] getMonitors() { return new Monitor[0]; }
	/**
	 * No modes and a null current mode here; libGDX gives the display's size as its one mode.
	 */
	@Override public DisplayMode[] getDisplayModes() { return new DisplayMode[0]; }
	@Override public DisplayMode[] getDisplayModes(Monitor monitor) { return new DisplayMode[0]; }
	@Override public DisplayMode getDisplayMode() { return null; }
	@Override public DisplayMode getDisplayMode(Monitor monitor) { return null; }
	@Override public boolean setFullscreenMode(DisplayMode displayMode) { return false; }
	@Override public boolean setWindowedMode(int width, int height) { return false; }
	@Override public void setTitle(String title) { }
	@Override public void setUndecorated(boolean undecorated) { }
	@Override public void setResizable(boolean resizable) { }
	@Override public void setVSync(boolean vsync) { }
	@Override public void setForegroundFPS(int fps) { }
	@Override public BufferFormat getBufferFormat() { return new BufferFormat(8, 8, 8, 8, 16, 0, 0, false); }
	/**
	 * Always false; libGDX looks the name up in the GL extension string.
	 */
	@Override public boolean supportsExtension(String extension) { return false; }
	@Override public void setContinuousRendering(boolean continuous) { this.continuous = continuous; }
	@Override public boolean isContinuousRendering() { return continuous; }
	@Override public void requestRendering() { requested = true; }
	@Override public boolean isFullscreen() { return true; }
	@Override public Cursor newCursor(Pixmap pixmap, int xHotspot, int yHotspot) { return null; }
	@Override public void setCursor(Cursor cursor) { }
	@Override public void setSystemCursor(SystemCursor systemCursor) { }
}
