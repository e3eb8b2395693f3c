/*
 * Holds the backend's Net, or null until the constructor that takes one is used; IsInitialized
 * reports which.
 */
package anywheresoftware.b4a.libgdx.net;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.Net;

/**
 * Wraps the backend's Net.
 */
@BA.ShortName("lgNet")
public class lgNet {
	protected Net _net = null;

	public lgNet() {}

	public lgNet(Net Net) {
		_net = Net;
	}

	public boolean IsInitialized() {
		return _net != null;
	}

	public Net getInternalObject() {
		return _net;
	}
}
