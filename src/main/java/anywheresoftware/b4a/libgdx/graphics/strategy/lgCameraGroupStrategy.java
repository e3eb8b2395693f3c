/*
 * Builds a libGDX decal CameraGroupStrategy from either camera wrapper and hands it out through
 * getInternalObject; dispose releases it and clears the field.
 */
package anywheresoftware.b4a.libgdx.graphics.strategy;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgPerspectiveCamera;

import com.badlogic.gdx.graphics.g3d.decals.CameraGroupStrategy;
import com.badlogic.gdx.utils.Disposable;

@BA.ShortName("lgCameraGroupStrategy")
public class lgCameraGroupStrategy implements Disposable {
	private CameraGroupStrategy groupStrategy = null;
	
	/**
	 * Any object that is not one of the two camera wrappers is only logged, and the previous
	 * strategy, or null, stays in place.
	 */
	public void Initialize(Object Camera) {
		if (Camera instanceof lgOrthographicCamera)
			groupStrategy = new CameraGroupStrategy(((lgOrthographicCamera) Camera).getInternalObject());
		else if (Camera instanceof lgPerspectiveCamera)
			groupStrategy = new CameraGroupStrategy(((lgPerspectiveCamera) Camera).getInternalObject());
		else
			BA.Log("Invalid Camera");
	}
	
	public boolean IsInitialized() {
		return groupStrategy != null;
	}

	@Override
	public void dispose() {
		// Throws a NullPointerException before a successful Initialize, or when called twice,
		// since the field is cleared afterwards.
		groupStrategy.dispose();
		groupStrategy = null;
	}
	
	public CameraGroupStrategy getInternalObject() {
		return groupStrategy;
	}

}
