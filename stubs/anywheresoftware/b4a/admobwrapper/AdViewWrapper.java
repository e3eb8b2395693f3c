// Stand-in for the runtime's ad service banner: a blank banner that reports an ad received.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	private BA ba;
	private String eventName;
	private View view;

	public void Initialize(BA ba, String EventName, String AdUnitId) {
		this.ba = ba;
		eventName = EventName.toLowerCase(BA.cul);
		view = new View(ba.context);
		view.setBackgroundColor(0xFF333333);
	}

	public View getObject() {
		return view;
	}

	/** Raises <prefix>_receivead on the next message. */
	public void LoadAd() {
		ba.raiseEventFromUI(this, eventName + "_receivead");
	}

	// Stand-in for the runtime's ad service interstitial: ready on the next message, opened and closed at once.
	public static class InterstitialAdWrapper {
		private BA ba;
		private String eventName;
		private boolean ready;

		public void Initialize(BA ba, String EventName, String AdUnitId) {
			this.ba = ba;
			eventName = EventName.toLowerCase(BA.cul);
		}

		/** On the next message: Ready and <prefix>_receivead. */
		public void LoadAd() {
			BA.handler.post(new Runnable() {
				public void run() {
					ready = true;
					ba.raiseEvent(InterstitialAdWrapper.this, eventName + "_receivead");
				}
			});
		}

		public boolean getReady() {
			return ready;
		}

		/** Raises <prefix>_adopened and then <prefix>_adclosed. */
		public void Show() {
			ready = false;
			ba.raiseEvent(this, eventName + "_adopened");
			ba.raiseEvent(this, eventName + "_adclosed");
		}
	}
}
