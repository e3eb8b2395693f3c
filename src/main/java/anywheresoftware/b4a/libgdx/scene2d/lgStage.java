package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.lgGdx;
import anywheresoftware.b4a.libgdx.utils.lgArray;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Wraps a scene2d Stage and registers it as input processor.
 */


@BA.ShortName("lgScn2DStage")
public class lgStage
		extends InputAdapter
		implements Disposable {
	/**
	 * Null before any Initialize variant and again after dispose. IsInitialized and the
	 * double-initialization guard read only this field.
	 */
	protected Stage _stage = null;

	public lgStage() {
	}

	public lgStage(Stage stage) {
		_stage = stage;
	}

	/**
	 * Keeping the aspect ratio grows the stage to the screen's ratio (the gutter is the added half); otherwise the
	 * stage is stretched to the screen.
	 */
	private static Viewport viewport(float Width, float Height, boolean KeepAspectRatio, Camera Camera) {
		return KeepAspectRatio ? new ExtendViewport(Width, Height, Camera) : new StretchViewport(Width, Height, Camera);
	}

	private void setViewport(float Width, float Height, boolean KeepAspectRatio, int X, int Y, int ScreenWidth, int ScreenHeight) {
		_stage.setViewport(viewport(Width, Height, KeepAspectRatio, _stage.getCamera()));
		_stage.getViewport().update(ScreenWidth, ScreenHeight, true);
		_stage.getViewport().setScreenPosition(X, Y);
	}

	/** The size asked for: the stage's size less the gutters. */
	private float requested(boolean Width) {
		Viewport v = _stage.getViewport();
		if (v instanceof ExtendViewport)
			return Width ? ((ExtendViewport) v).getMinWorldWidth() : ((ExtendViewport) v).getMinWorldHeight();
		return Width ? v.getWorldWidth() : v.getWorldHeight();
	}

	/**
	 * Initialize a stage with the size of the graphics screen.
	 * 
	 * @param EvtPrefix Event name prefix
	 */
	public void Initialize(BA ba, String EvtPrefix) {
		// Each Initialize variant throws on a second call. Calling dispose first clears _stage, so
		// a stage can be reinitialized after disposal.
		if (IsInitialized()) {
			throw new RuntimeException("Stage already initialized.");
		}
		// The size is read from the screen at the moment of the call; later screen changes need
		// SetViewport.
		_stage = new Stage(viewport(lgGdx.Graphics.getWidth(), lgGdx.Graphics.getHeight(), false, new OrthographicCamera()));
		registerInputProcessor(ba);
	}


	/**
	 * Initialize a stage with the given viewport size.
	 * 
	 * @param EvtPrefix Event name prefix
	 */
	public void Initialize2(BA ba, float Width, float Height, boolean KeepAspectRatio, String EvtPrefix) {
		if (IsInitialized()) {
			throw new RuntimeException("Stage already initialized.");
		}
		_stage = new Stage(viewport(Width, Height, KeepAspectRatio, new OrthographicCamera()));
		registerInputProcessor(ba);
	}


	/**
	 * Initialize a stage. Allows user-supplied spriteBatch.
	 * 
	 * @param EvtPrefix Event name prefix
	 */
	public void Initialize3(BA ba, float Width, float Height, boolean KeepAspectRatio, lgSpriteBatch SpriteBatch, String EvtPrefix) {
		if (IsInitialized()) {
			throw new RuntimeException("Stage already initialized.");
		}
		_stage = new Stage(viewport(Width, Height, KeepAspectRatio, new OrthographicCamera()), SpriteBatch.getInternalObject());
		registerInputProcessor(ba);
	}


	public boolean IsInitialized() {
		return _stage != null;
	}


	/**
	 * Registers the stage as input processor. If an existing instance of lgScn2DStage is found, it is replaced with the current one.
	 * Not done for a Live Wallpaper.
	 */
	private void registerInputProcessor(BA ba) {
		// A live wallpaper service gets no input processor, so this stage receives no touch or key
		// events there.
		if (ba.service != null && ba.getClassNameWithoutPackage().equals("wallpaperservice")) {
			BA.Log("Cannot register the stage input processor for a Live Wallpaper!");
			return;
		}

		// Keeps at most one lgStage in the multiplexer. The first one found is removed, and break
		// stops the loop right after the removal.
		for (InputProcessor processor : lgGdx.InputProcessors.getProcessors())
			if (processor instanceof lgStage) {
				lgGdx.InputProcessors.removeProcessor(processor);
				break;
			}

		// Added at the end, so processors already in the multiplexer see each event first. The
		// multiplexer stops at the first processor that returns true.
		lgGdx.InputProcessors.addProcessor(this);
		// Reinstalls the multiplexer as the global processor so that the added stage takes effect.
		lgGdx.Input.setInputProcessor(lgGdx.InputProcessors);
	}


	/**
	 * Forwards the event to the stage.
	 */
	@BA.Hide
	@Override
	public boolean keyDown(int KeyCode) {
		// The input callbacks dereference _stage and fail if an event arrives before Initialize or
		// after dispose.
		return _stage.keyDown(KeyCode);
	}


	@BA.Hide
	@Override
	public boolean keyUp(int KeyCode) {
		return _stage.keyUp(KeyCode);
	}


	@BA.Hide
	@Override
	public boolean keyTyped(char Character) {
		return _stage.keyTyped(Character);
	}


	@BA.Hide
	@Override
	public boolean touchDown(int ScreenX, int ScreenY, int Pointer, int Button) {
		return _stage.touchDown(ScreenX, ScreenY, Pointer, Button);
	}


	@BA.Hide
	@Override
	public boolean touchUp(int ScreenX, int ScreenY, int Pointer, int Button) {
		return _stage.touchUp(ScreenX, ScreenY, Pointer, Button);
	}


	@BA.Hide
	@Override
	public boolean touchDragged(int ScreenX, int ScreenY, int Pointer) {
		return _stage.touchDragged(ScreenX, ScreenY, Pointer);
	}


	public void Act() {
		_stage.act();
	}


	/**
	 * Advances the stage by the given time.
	 * 
	 * @param Delta Time in seconds since the last frame.
	 */
	public void Act2(float Delta) {
		_stage.act(Delta);
	}


	public void AddAction(Action Action) {
		_stage.addAction(Action);
	}


	public void AddActor(Actor Actor) {
		_stage.addActor(Actor);
	}


	public lgArray GetActorsList() {
		// A new lgArray wrapper is created on every call.
		return new lgArray(_stage.getActors());
	}


	public void Draw() {
		_stage.draw();
	}


	public lgOrthographicCamera getCamera() {
		Camera camera = _stage.getCamera();
		// A new wrapper is returned on each call, or null if the stage has no camera.
		return camera == null ? null : new lgOrthographicCamera(camera);
	}


	public void setCamera(lgOrthographicCamera Camera) {
		_stage.getViewport().setCamera(Camera.getInternalObject());
	}


	/**
	 * See {@link Stage#setViewport(float, float, boolean)}
	 */
	public void SetViewport(float Width, float Height, boolean KeepAspectRatio) {
		setViewport(Width, Height, KeepAspectRatio, 0, 0, lgGdx.Graphics.getWidth(), lgGdx.Graphics.getHeight());
	}


	/**
	 * See {@link Stage#setViewport(float, float, boolean, float, float, float, float)}
	 */
	public void SetViewport2(float StageWidth, float StageHeight, boolean KeepAspectRatio, float ViewportX, float ViewportY, float ViewportWidth, float ViewportHeight) {
		setViewport(StageWidth, StageHeight, KeepAspectRatio, (int) ViewportX, (int) ViewportY, (int) ViewportWidth, (int) ViewportHeight);
	}


	public void AddTouchFocus(EventListener Listener, Actor ListenerActor, Actor Target, int Pointer) {
		// The button argument is always 0. RemoveTouchFocus uses the same value, so the two calls
		// match.
		_stage.addTouchFocus(Listener, ListenerActor, Target, Pointer, 0);
	}


	public void CancelTouchFocus() {
		_stage.cancelTouchFocus();
	}


	public void CancelTouchFocusExcept(EventListener Listener, Actor Actor) {
		_stage.cancelTouchFocusExcept(Listener, Actor);
	}


	public void RemoveTouchFocus(EventListener Listener, Actor ListenerActor, Actor Target, int Pointer) {
		_stage.removeTouchFocus(Listener, ListenerActor, Target, Pointer, 0);
	}


	public boolean AddListener(EventListener Listener) {
		return _stage.addListener(Listener);
	}


	public boolean RemoveListener(EventListener Listener) {
		return _stage.removeListener(Listener);
	}


	/**
	 * Adds the listener to the capture listeners.
	 */
	public boolean AddCaptureListener(EventListener CListener) {
		return _stage.addCaptureListener(CListener);
	}


	/**
	 * Removes the listener from the capture listeners.
	 */
	public boolean RemoveCaptureListener(EventListener CListener) {
		return _stage.removeCaptureListener(CListener);
	}


	/**
	 * Returns the actor that is hit by the point or null if no actor is hit.
	 */
	public Actor Hit(float StageX, float StageY, boolean Touchable) {
		return _stage.hit(StageX, StageY, Touchable);
	}


	/**
	 * Returns the stage's width.
	 */
	public float getWidth() {
		return _stage.getWidth();
	}


	/**
	 * Returns the stage's height.
	 */
	public float getHeight() {
		return _stage.getHeight();
	}


	/**
	 * The gutter is the empty region around the edges of the stage when the stage could not be made exactly the requested size.
	 */
	public float getGutterWidth() {
		return (_stage.getWidth() - requested(true)) / 2;
	}



	public float getGutterHeight() {
		return (_stage.getHeight() - requested(false)) / 2;
	}


	/**
	 * Returns the spritebatch so user defined drawing outside of elements is possible.
	 */
	public lgSpriteBatch getSpriteBatch() {
		return new lgSpriteBatch((SpriteBatch) _stage.getBatch());
	}


	/**
	 * Gets the actor that will receive key events.
	 * 
	 * @return may be null.
	 * @see #setKeyboardFocus(Actor)
	 */
	public Actor getKeyboardFocus() {
		return _stage.getKeyboardFocus();
	}


	/**
	 * Sets the actor that will receive key events.
	 * 
	 * @param Actor May be null to clear keyboard focus.
	 */
	public void setKeyboardFocus(Actor Actor) {
		_stage.setKeyboardFocus(Actor);
	}


	public Group getRoot() {
		return _stage.getRoot();
	}


	public void Unfocus(Actor Actor) {
		_stage.unfocus(Actor);
	}


	public void UnfocusAll() {
		_stage.unfocusAll();
	}


	public Vector2 ScreenToStageCoordinates(Vector2 ScreenCoords) {
		return _stage.screenToStageCoordinates(ScreenCoords);
	}


	public Vector2 StageToScreenCoordinates(Vector2 StageCoords) {
		return _stage.stageToScreenCoordinates(StageCoords);
	}


	/**
	 * Removes all actors from the stage.
	 */
	public void Clear() {
		_stage.clear();
	}


	public boolean getActionsRequestRendering() {
		return _stage.getActionsRequestRendering();
	}


	public void setActionsRequestRendering(boolean ActionsRequestRendering) {
		_stage.setActionsRequestRendering(ActionsRequestRendering);
	}


	/**
	 * Unregisters the stage input processor from the global input multiplexer and releases resources
	 */
	@Override
	public void dispose() {
		// Removes this stage from the multiplexer, if it is still there; a stage that replaced it
		// stays. The removal happens before _stage is released, so no input is forwarded to a null
		// stage.
		lgGdx.InputProcessors.removeProcessor(this);

		_stage.dispose();
		// Clearing the field makes IsInitialized false and allows a later Initialize.
		_stage = null;

	}


	public Stage getInternalObject() {
		return _stage;
	}


}
