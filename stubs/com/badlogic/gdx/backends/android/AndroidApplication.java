// The library's edition of libGDX's Android backend: the application, run inside the runtime's activity (it is not an Activity itself).
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.util.Log;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.lgGdx;
import anywheresoftware.b4a.libgdx.audio.lgAudio;
import anywheresoftware.b4a.libgdx.graphics.lgGraphics;
import anywheresoftware.b4a.libgdx.input.lgInput;
import anywheresoftware.b4a.libgdx.net.lgNet;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;

public class AndroidApplication implements Application {
	static {
		GdxNativesLoader.load();
	}

	protected AndroidGraphics graphics;
	protected AndroidInput input;
	protected AndroidAudio audio;
	protected AndroidFiles files;
	protected AndroidNet net;
	protected AndroidClipboard clipboard;
	protected AndroidApplicationConfiguration config;
	protected ApplicationListener listener;
	protected ApplicationLogger logger;
	protected Context context;
	protected int logLevel = LOG_INFO;
	public final Array<Runnable> runnables = new Array<Runnable>();
	protected final Array<LifecycleListener> lifecycleListeners = new Array<LifecycleListener>();

	public void initialize(BA ba, ApplicationListener listener) {
		initialize(ba, listener, new AndroidApplicationConfiguration());
	}

	/** The renderer's view becomes the content view of the BA's activity. */
	public void initialize(BA ba, ApplicationListener listener, AndroidApplicationConfiguration config) {
		ba.activity.setContentView(initializeForView(ba, listener, config));
	}

	public View initializeForView(BA ba, ApplicationListener listener) {
		return initializeForView(ba, listener, new AndroidApplicationConfiguration());
	}

	/** Returns the renderer's view, for the caller to place in its layout. */
	public View initializeForView(BA ba, ApplicationListener listener, AndroidApplicationConfiguration config) {
		return setup(ba.context, listener, config);
	}

	protected View setup(Context context, ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.context = context;
		this.listener = listener;
		this.config = config;
		graphics = new AndroidGraphics(this);
		input = new AndroidInput(graphics);
		audio = new AndroidAudio();
		files = new AndroidFiles(context);
		net = new AndroidNet(context);
		clipboard = new AndroidClipboard(context);
		// Gdx.graphics and Gdx.app are set here, before the listener's create() makes any batch or texture.
		Gdx.app = this;
		Gdx.graphics = graphics;
		Gdx.gl = Gdx.gl20 = graphics.gl20;
		Gdx.gl30 = null;
		Gdx.input = input;
		Gdx.audio = audio;
		Gdx.files = files;
		Gdx.net = net;
		lgGdx.Audio = new lgAudio(audio);
		lgGdx.Files = files;
		lgGdx.Graphics = new lgGraphics(graphics);
		lgGdx.Input = new lgInput(input);
		lgGdx.Net = new lgNet(net);
		lgGdx.InputProcessors = new InputMultiplexer();
		input.setInputProcessor(lgGdx.InputProcessors);
		return graphics.view;
	}

	/** Pauses the listener and the music and stops the frames; a finishing activity also disposes the listener. */
	public void onPause() {
		graphics.pause();
		audio.pause();
		if (context instanceof Activity && ((Activity) context).isFinishing()) graphics.destroy();
	}

	/** Restarts the frames; the listener's resume() comes with the next frame. */
	public void onResume() {
		audio.resume();
		graphics.resume();
	}

	@Override public ApplicationListener getApplicationListener() { return listener; }
	@Override public AndroidGraphics getGraphics() { return graphics; }
	@Override public AndroidAudio getAudio() { return audio; }
	@Override public AndroidInput getInput() { return input; }
	@Override public AndroidFiles getFiles() { return files; }
	@Override public AndroidNet getNet() { return net; }
	@Override public AndroidClipboard getClipboard() { return clipboard; }

	/**
	 * Every log, error and debug call here goes straight to android.util.Log, and the logger given
	 * to setApplicationLogger is only stored; libGDX instead passes these calls on to its
	 * ApplicationLogger.
	 */
	@Override public void log(String tag, String message) { if (logLevel >= LOG_INFO) Log.i(tag, message); }
	@Override public void log(String tag, String message, Throwable e) { if (logLevel >= LOG_INFO) Log.i(tag, message, e); }
	@Override public void error(String tag, String message) { if (logLevel >= LOG_ERROR) Log.e(tag, message); }
	@Override public void error(String tag, String message, Throwable e) { if (logLevel >= LOG_ERROR) Log.e(tag, message, e); }
	@Override public void debug(String tag, String message) { if (logLevel >= LOG_DEBUG) Log.d(tag, message); }
	@Override public void debug(String tag, String message, Throwable e) { if (logLevel >= LOG_DEBUG) Log.d(tag, message, e); }
	@Override public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
	@Override public int getLogLevel() { return logLevel; }
	@Override public void setApplicationLogger(ApplicationLogger logger) { this.logger = logger; }
	@Override public ApplicationLogger getApplicationLogger() { return logger; }

	@Override public ApplicationType getType() { return ApplicationType.Android; }
	@Override public int getVersion() { return Build.VERSION.SDK_INT; }
	@Override public long getJavaHeap() { return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory(); }
	@Override public long getNativeHeap() { return Debug.getNativeHeapAllocatedSize(); }
	/**
	 * In this stub, getPreferences always gives null, for any name. libGDX instead returns
	 * preferences backed by the app's SharedPreferences of that name.
	 */
	@Override public Preferences getPreferences(String name) { return null; }

	@Override
	public void postRunnable(Runnable runnable) {
		synchronized (runnables) {
			runnables.add(runnable);
		}
		graphics.requestRendering();
	}

	@Override
	public void exit() {
		if (context instanceof Activity) ((Activity) context).finish();
	}

	@Override public void addLifecycleListener(LifecycleListener l) { lifecycleListeners.add(l); }
	@Override public void removeLifecycleListener(LifecycleListener l) { lifecycleListeners.removeValue(l, true); }
}
