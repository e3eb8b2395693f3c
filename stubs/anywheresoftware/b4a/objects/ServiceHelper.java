// Replacement for the runtime's ServiceHelper: there is no starter service, so activities start at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True: the activity goes on now (the runnable is not kept). */
		public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean b) {
			return true;
		}
	}
}
