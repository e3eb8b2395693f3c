package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

/**
 * Wraps a libGDX PolygonSpriteBatch, which lgPolygonSprite draws with. Draw calls must come
 * between Begin and End.
 */
@BA.ShortName("lgPolygonSpriteBatch")
public class lgPolygonSpriteBatch {
	protected PolygonSpriteBatch _batch = null;

	public lgPolygonSpriteBatch() {}

	public lgPolygonSpriteBatch(PolygonSpriteBatch Batch) {
		_batch = Batch;
	}

	/**
	 * Needs a GL context.
	 */
	public void Initialize() {
		// Creates the batch's own shader and buffers, which dispose releases.
		_batch = new PolygonSpriteBatch();
	}

	public boolean IsInitialized() {
		return _batch != null;
	}

	public void Begin() {
		// Begin and End must alternate. libGDX throws if begin is called twice without an end
		// between them.
		_batch.begin();
	}

	public void End() {
		_batch.end();
	}

	public void dispose() {
		_batch.dispose();
	}

	public PolygonSpriteBatch getInternalObject() {
		return _batch;
	}
}
