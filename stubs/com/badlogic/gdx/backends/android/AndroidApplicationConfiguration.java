// The library's edition of libGDX's Android backend: the application's settings (the stand-in renderer and devices need none but the live wallpaper's touch flag).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	/** Whether the live wallpaper's engine passes touches on to the input. */
	public boolean getTouchEventsForLiveWallpaper = false;
}
