package com.game.memecrush;

/** The caller's own service, which the live wallpaper starts (test only). */
public class wallpaperservice extends android.app.Service {
	@Override
	public android.os.IBinder onBind(android.content.Intent i) {
		// Null means no client can bind; the service is only started.
		return null;
	}
}
