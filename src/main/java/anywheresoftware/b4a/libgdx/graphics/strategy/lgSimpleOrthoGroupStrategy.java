/*
 * Holds a libGDX decal SimpleOrthoGroupStrategy; getInternalObject returns null until Initialize
 * creates one, and each call replaces it.
 */
package anywheresoftware.b4a.libgdx.graphics.strategy;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.g3d.decals.SimpleOrthoGroupStrategy;

@BA.ShortName("lgSimpleOrthoGroupStrategy")
public class lgSimpleOrthoGroupStrategy {
	private SimpleOrthoGroupStrategy groupStrategy = null;
	
	public void Initialize() {
		groupStrategy = new SimpleOrthoGroupStrategy();
	}
	
	public SimpleOrthoGroupStrategy getInternalObject() {
		return groupStrategy;
	}

}
