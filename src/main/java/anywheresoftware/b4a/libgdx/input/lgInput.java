package anywheresoftware.b4a.libgdx.input;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.lgGdx;
import anywheresoftware.b4a.libgdx.scene2d.lgStage;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.utils.Array;

@BA.ShortName("lgInput")
public class lgInput implements Input {
	public static final Peripheral PERIPHERAL_Accelerometer = Peripheral.Accelerometer;
	public static final Peripheral PERIPHERAL_Compass = Peripheral.Compass;
	public static final Peripheral PERIPHERAL_HardwareKeyboard = Peripheral.HardwareKeyboard;
	public static final Peripheral PERIPHERAL_OnscreenKeyboard = Peripheral.OnscreenKeyboard;
	public static final Peripheral PERIPHERAL_MultitouchScreen = Peripheral.MultitouchScreen;
	public static final Peripheral PERIPHERAL_Vibrator = Peripheral.Vibrator;
	
	public static final Orientation ORIENTATION_Landscape = Orientation.Landscape;
	public static final Orientation ORIENTATION_Portrait = Orientation.Portrait;
	
	protected AndroidInput _Input = null;
	
	public lgInput(AndroidInput Input) {
		_Input = Input;
	}
	
	/**
	 * Whether the accelerometer is available. 
	 */
	public boolean isAccelerometerAvailable() {
		// Reads the wrapped input's field directly rather than asking isPeripheralAvailable.
		return this._Input.accelerometerAvailable ;
	}
	
	@Override
	public float getAccelerometerX() {
		return this._Input.getAccelerometerX();
	}
	
	@Override
	public float getAccelerometerY() {
		return this._Input.getAccelerometerY();
	}
	
	@Override
	public float getAccelerometerZ() {
		return this._Input.getAccelerometerZ();
	}
	
	/**
	 * Returns the x coordinate in screen coordinates of the current touch
	 * or mouse coordinate. The screen origin is the top left corner.
	 */
	@Override
	public int getX() {
		return this._Input.getX();
	}
	
	/**
	 * Returns the x coordinate in screen coordinates of the given pointer. The screen origin is the top left corner.
	 */
	public int Xp(int Pointer) {
		return getX(Pointer);
	}
	
	@Override
	public @BA.Hide int getX(int Pointer) {
		return this._Input.getX(Pointer);
	}
	
	/**
	 * Return the distance in pixels from the last touchDown or touch position event on the x-axis
	 */
	@Override
	public int getDeltaX() {
		return this._Input.getDeltaX();
	}
	
	/**
	 * Return the distance in pixels from the last touchDown or touch position event of the given pointer on the x-axis
	 */
	public int DeltaXp(int Pointer) {
		return getDeltaX(Pointer);
	}
	
    @Override
    public @BA.Hide int getDeltaX(int Pointer) {
        return this._Input.getDeltaX(Pointer);
    }
    
    /**
	 * Returns the y coordinate in screen coordinates of the current touch or mouse coordinate. The screen origin is the top left corner.     
	 */
	@Override
	public int getY() {
		return this._Input.getY();		
	}
	
	/**
	 * Returns the y coordinate in screen coordinates of the given pointer. The screen origin is the top left corner.
	 */
	public int Yp(int Pointer) {
		return getY(Pointer);
	}
	
	@Override
	public @BA.Hide int getY(int Pointer) {
		return this._Input.getY(Pointer);
	}
	
	/**
	 * Return the distance in pixels from the last touchDown or touch position event on the y-axis
	 */
	@Override
	public int getDeltaY() {
		return this._Input.getDeltaY();
	}
	
	/**
	 * Return the distance in pixels from the last touchDown or touch position event of the given pointer on the y-axis
	 */
	public int DeltaYp(int Pointer) {
		return getDeltaY(Pointer);
	}
	
	@Override
	public @BA.Hide int getDeltaY(int Pointer) {
		return this._Input.getDeltaY(Pointer);
	}
	
	/**
	 * Returns whether the screen is currently touched or the mouse button is pressed.
	 */
	@Override
	public boolean isTouched() {
		return this._Input.isTouched();
	}
	
	/**
	 * Returns whether a given pointer is currently touched or a mouse button is pressed.
	 */
	public boolean isTouchedp(int Pointer) {
		return isTouched(Pointer);
	}
	
	@Override
	public @BA.Hide boolean isTouched(int Pointer) {
		return this._Input.isTouched(Pointer);
	}
	
	/**
	 * Returns whether the screen was touched or a mouse button was pressed this frame
	 */
	@Override
	public boolean justTouched() {
		return this._Input.justTouched();
	}
	
	public int getFreePointerIndex() {
		return this._Input.getFreePointerIndex();
	}

	/**
	 * Always returns false, whatever button is asked for.
	 */
	@Override
	public @BA.Hide boolean isButtonPressed(int button) {
		return false;
	}
	
	/**
	 * Returns whether the key is pressed. 
	 */
	@Override
	public boolean isKeyPressed(int Key) {
		return this._Input.isKeyPressed(Key);
	}
	
	/**
	 * Returns whether the key was pressed since the last frame. 
	 */
	@Override
	public boolean isKeyJustPressed(int Key) {
		return this._Input.isKeyJustPressed(Key);
	}
	
	@Override
	public @BA.Hide void getTextInput(TextInputListener listener, String title, String text, String Hint) {
		
	}
	
	/**
	 * Shows or hides the virtual keyboard visibility. 
	 */
	@Override
	public void setOnscreenKeyboardVisible(boolean Visible) {
		this._Input.setOnscreenKeyboardVisible(Visible);
	}
	
	/**
	 * Causes the device to vibrate for the given amount of time. Note that you'll need the android.permission.VIBRATE permission.
	 * 
	 * @param Milliseconds
	 */
	@Override
	public void vibrate(int Milliseconds) {
		this._Input.vibrate(Milliseconds);
	}
	
	/**
	 * Causes the device to vibrate according to the given pattern. Note that you'll need the android.permission.VIBRATE permission.
	 * 
	 * @param Pattern An array of longs of times to turn the vibrator on or off.
	 * @param Repeat The index into pattern at which to repeat, or -1 if you don't want to repeat
	 */
	public void vibrate2(long[] Pattern, int Repeat) {
		this._Input.vibrate(Pattern, Repeat);
	}
	
	// Hidden no-op; vibrate2 exposes pattern vibration.
	@Override
	public @BA.Hide void vibrate(long[] pattern, int repeat) {
		
	}
	
	/**
	 * Stops the vibrator
	 */
	@Override
	public void cancelVibrate() {
		this._Input.cancelVibrate();
	}
	
	/**
	 * Returns the rotation around the gravity axis. 0 is north (-180 when the device's orientation is landscape, left side down, 180 when landscape,
	 * right side down). This property is only updated when isPeripheralAvailable(Peripheral.Compass) returns true. 
	 */
	@Override
	public float getAzimuth() {
		return this._Input.getAzimuth();
	}
	
	/**
	 * Returns the rotation around the axis parallel to the line between the left and right side of the device. 0 when the device is flat, 90 when
	 * the device is upright, right side down, -90 when the device is upright, left side down. This property is only updated when 
	 * isPeripheralAvailable(Peripheral.Compass)  returns true.
	 */
	@Override
	public float getPitch() {
		return this._Input.getPitch();
	}
	
	/**
	 * Returns the rotation around the axis parallel to the line between the top and the bottom of the device. 0 when the device is flat, 90 when
	 * the device is upright, top side down, -90 when the device is upright, bottom side down. This property is only updated when 
	 * isPeripheralAvailable(Peripheral.Compass)  returns true.
	 */
	@Override
	public float getRoll() {
		return this._Input.getRoll();
	}
	
	/**
	 * Retrieves the rotation matrix  in an OpenGL compatible format. This property is only updated when 
	 * isPeripheralAvailable(Peripheral.Compass)  returns true.
	 * 
	 * @param Matrix an array of 16 floats to hold the matrix
	 */
	@Override
	public void getRotationMatrix(float[] Matrix) {
		this._Input.getRotationMatrix(Matrix);
	}
	
	/**
	 * Returns the time of the current event being processed. 
	 */
	@Override
	public long getCurrentEventTime() {
		return this._Input.getCurrentEventTime();
	}
	
	/**
	 * Only valid when backed by an Android device. Specifies whether the “BACK” button is handled natively by Android. 
	 * False by default. If true, will prevent Android from handling the “BACK” button.
	 */
	public boolean getCatchBackKey() {
		return this._Input.isCatchBackKey(); 
	}
	
	@Override
	public void setCatchBackKey(boolean CatchBack) {
		this._Input.setCatchBackKey(CatchBack);
	}
	
	@Override
	public @BA.Hide boolean isCatchBackKey() {
		return this._Input.isCatchBackKey();
	}
	
	/**
	 * Only valid when backed by an Android device. Specifies whether the “MENU” button is handled natively by Android. 
	 * False by default. If true, will prevent Android from handling the “MENU” button.
	 */
	@Override
	public void setCatchMenuKey(boolean CatchMenu) {
		this._Input.setCatchMenuKey(CatchMenu);
	}
	
	/**
	 * Setting a processor here replaces lgGdx.InputProcessors as the active processor. That lasts
	 * until lgGestureDetector installs a detector, which sets the multiplexer again.
	 */
	@Override
	public @BA.Hide void setInputProcessor(InputProcessor Processor) {
		this._Input.setInputProcessor(Processor);
	}
	
	/**
	 * Uses the same search as lgGestureDetector, so it returns the detector that Cancel and Reset
	 * act on, or null.
	 */
	public InputProcessor getGestureDetector() {
		Array<InputProcessor> processors = lgGdx.InputProcessors.getProcessors();
		
		for (InputProcessor processor : processors) {
			if (processor instanceof GestureDetector)
				return processor;
		}
		
		return null;
	}	
	
	/**
	 * This does not necessarily return what setInputProcessor set. It returns the first processor
	 * in lgGdx.InputProcessors that is neither a GestureDetector nor an lgStage, or null. When
	 * several qualify, list order decides which one.
	 */
	@Override
	public InputProcessor getInputProcessor() {
		Array<InputProcessor> processors = lgGdx.InputProcessors.getProcessors();
		
		for (InputProcessor processor : processors) {
			if (!(processor instanceof GestureDetector) && !(processor instanceof lgStage))
				return processor;
		}
		
		return null;
	}
	
	/**
	 * Returns the first lgStage registered in lgGdx.InputProcessors, or null when no stage is
	 * registered.
	 */
	public InputProcessor getStageInputProcessor() {
		Array<InputProcessor> processors = lgGdx.InputProcessors.getProcessors();
		
		for (InputProcessor processor : processors) {
			if (processor instanceof lgStage)
				return processor;
		}
		
		return null;
	}
	
	
	
	/**
	 * Returns whether an input peripheral is available. 
	 * 
	 * @param Peripheral as defined in Input.Peripheral
	 */
	@Override
	public boolean isPeripheralAvailable(Peripheral Peripheral) {
		return this._Input.isPeripheralAvailable(Peripheral);
	}
	
	/**
	 * The rotation of the device with respect to its native orientation. Return 0, 90, 180 or 270 degree, depending how the device is rotated.
	 */
	@Override
	public int getRotation() {
		return this._Input.getRotation();
	}
	
	/**
	 * The native orientation of the device. 
	 */
	@Override
	public Orientation getNativeOrientation() {
		return this._Input.getNativeOrientation();
	}
	
	/**
	 * This and the cursor methods below are hidden and do nothing, so isCursorCatched always
	 * reports false.
	 */
	@Override
	public @BA.Hide void setCursorCatched(boolean catched) {
		
	}
	
	@Override
	public @BA.Hide boolean isCursorCatched() {
		return false;
	}
	
	@Override
	public @BA.Hide void setCursorPosition(int x, int y) {
		
	}
	
	public @BA.Hide void setCursorImage(Pixmap pixmap, int xHotspot, int yHotspot) {
		
	}

	// The Input methods of libGDX 1.9.14 that the backend's input answers.
	@Override public @BA.Hide boolean isCatchKey(int keycode) { return this._Input.isCatchKey(keycode); }
	@Override public @BA.Hide void setCatchKey(int keycode, boolean catchKey) { this._Input.setCatchKey(keycode, catchKey); }
	@Override public @BA.Hide boolean isCatchMenuKey() { return this._Input.isCatchMenuKey(); }
	@Override public @BA.Hide int getMaxPointers() { return this._Input.getMaxPointers(); }
	@Override public @BA.Hide float getPressure() { return this._Input.getPressure(); }
	@Override public @BA.Hide float getPressure(int pointer) { return this._Input.getPressure(pointer); }
	@Override public @BA.Hide boolean isButtonJustPressed(int button) { return this._Input.isButtonJustPressed(button); }
	@Override public @BA.Hide float getGyroscopeX() { return this._Input.getGyroscopeX(); }
	@Override public @BA.Hide float getGyroscopeY() { return this._Input.getGyroscopeY(); }
	@Override public @BA.Hide float getGyroscopeZ() { return this._Input.getGyroscopeZ(); }
	@Override public @BA.Hide void getTextInput(TextInputListener listener, String title, String text, String hint, OnscreenKeyboardType type) { this._Input.getTextInput(listener, title, text, hint, type); }
	@Override public @BA.Hide void setOnscreenKeyboardVisible(boolean visible, OnscreenKeyboardType type) { this._Input.setOnscreenKeyboardVisible(visible, type); }

}
