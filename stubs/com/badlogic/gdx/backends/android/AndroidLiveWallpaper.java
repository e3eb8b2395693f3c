// The library's edition of libGDX's Android backend: the application of a live wallpaper, run by the service's engine in the service's context.
package com.badlogic.gdx.backends.android;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.ApplicationListener;

/** As AndroidApplication, but its renderer's view is not shown: the engine gives it its surface's size, touches and visibility. */
public class AndroidLiveWallpaper extends AndroidApplication {
	private final AndroidLiveWallpaperService service;

	public AndroidLiveWallpaper(AndroidLiveWallpaperService service) {
		this.service = service;
	}

	@Override
	public void initialize(BA ba, ApplicationListener listener, AndroidApplicationConfiguration config) {
		setup(service, listener, config);
	}
}
