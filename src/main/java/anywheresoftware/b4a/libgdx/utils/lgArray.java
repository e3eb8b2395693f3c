package anywheresoftware.b4a.libgdx.utils;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.utils.Array;

/**
 * Wraps a libGDX Array, e.g. the bodies, joints or contacts of an lgWorld or the actors of an
 * lgStage.
 */
@BA.ShortName("lgArray")
public class lgArray {
	protected Array<?> _array = null;

	public lgArray() {}

	public lgArray(Array<?> Array) {
		_array = Array;
	}

	/**
	 * An empty array, e.g. to be filled by lgWorld.GetAllBodies.
	 */
	public void Initialize() {
		// Holds objects of any type. The cast in getInternalObject lets typed libGDX calls fill
		// it.
		_array = new Array<Object>();
	}

	public boolean IsInitialized() {
		return _array != null;
	}

	public int getSize() {
		return _array.size;
	}

	public Object Get(int Index) {
		// Index must be below getSize, or libGDX throws IndexOutOfBoundsException.
		return _array.get(Index);
	}

	/**
	 * Typed as the receiving call expects, e.g. Array<Body> for World.getBodies.
	 */
	@SuppressWarnings("unchecked")
	public <T> Array<T> getInternalObject() {
		// Unchecked cast. A wrong T is not caught here, only later as a ClassCastException when an
		// element is read.
		return (Array<T>) _array;
	}
}
