/*
 * Builds a libGDX InputProcessor that forwards key and touch input to B4A event subs named from a
 * prefix, then installs it in the shared processor collection lgGdx.InputProcessors. Each key and
 * touch callback logs when debug logging was on at setup and raises its event. A Boolean result
 * from the sub decides whether the input counts as handled. Mouse movement and scrolling are not
 * forwarded. Initialize drops one older processor that is neither a gesture detector nor a stage,
 * then appends the new one.
 */
package anywheresoftware.b4a.libgdx.input;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.lgGdx;
import anywheresoftware.b4a.libgdx.scene2d.lgStage;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.input.GestureDetector;

@BA.ShortName("lgInputProcessor")
public class lgInputProcessor {

    public void Initialize(final BA ba, String evtPrefix) {
        // Lowercased with BA.cul before the suffixes are appended, so a prefix of "Player" gives
        // "player_keydown", "player_touchdown" and so on.
        evtPrefix = evtPrefix.toLowerCase(BA.cul);
        final String keyDownEvent = evtPrefix + "_keydown";
        final String keyUpEvent = evtPrefix + "_keyup";
        final String keyTypedEvent = evtPrefix + "_keytyped";
        final String touchDownEvent = evtPrefix + "_touchdown";
        final String touchUpEvent = evtPrefix + "_touchup";
        final String touchDraggedEvent = evtPrefix + "_touchdragged";
        // The level is read only once here, so changing it later does not switch this processor's
        // logging on or off.
        final boolean logging = lgGdx.App().getLogLevel() >= LibGDX.LOGLEVEL_Debug;
        final InputProcessor ip = new InputProcessor() {
            @Override
            public final boolean keyDown(int keycode) {
                if (logging) BA.Log(">>> IP KEY_DOWN: "+keycode);
                // The sub's return decides the result: Boolean true consumes the key, while null
                // or any non-Boolean value falls through to false, so later processors can still
                // see it.
                Object ret = ba.raiseEvent2(this,false, keyDownEvent, false, keycode);
                if (ret instanceof Boolean) return (Boolean)ret;
                return false;
            }
            @Override
            public final boolean keyUp(int keycode) {
                if (logging) BA.Log(">>> IP KEY_UP: "+keycode);
                Object ret = ba.raiseEvent2(this,false, keyUpEvent, false, keycode);
                if (ret instanceof Boolean) return (Boolean)ret;
                return false;
            }
            @Override
            public final boolean keyTyped(char character) {
                boolean res = false;
                	// Unlike the other events, key typed is raised only when the sub exists. Only a
                	// Boolean true result marks it handled.
                	if (ba.subExists(keyTypedEvent)) {
	                    if (logging) BA.Log(">>> IP KEY_TYPED");
	                    // Boolean.TRUE.equals also yields false when the sub returns null or a
	                    // non-Boolean value.
	                    res = Boolean.TRUE.equals(ba.raiseEvent2(this,false, keyTypedEvent, true, character));
                	}
                return res;
            }
            @Override
            public final boolean touchDown(int x, int y, int pointer, int button) {
                if (logging) {
                    BA.Log(">>> IP TOUCH_DOWN");
                    BA.Log("X=" + x + " Y=" + y + " Ptr=" + pointer);
                }
                // The button number is not passed on; the sub gets only x, y and the pointer
                // index.
                Object ret = ba.raiseEvent2(this, false, touchDownEvent, false, x, y,pointer);
                if (ret instanceof Boolean) return (Boolean)ret;
                return false;
            }
            @Override
            public final boolean touchUp(int x, int y, int pointer, int button) {
                if (logging) {
                    BA.Log(">>> IP TOUCH_UP");
                    BA.Log("X=" + x + " Y=" + y + " Ptr=" + pointer);
                }
                Object ret = ba.raiseEvent2(this, false, touchUpEvent, false, x, y,pointer);
                if (ret instanceof Boolean) return (Boolean)ret;
                return false;
            }
            @Override
            public final boolean touchDragged(int x, int y, int pointer) {
                if (logging) {
                    BA.Log(">>> IP TOUCH_DRAGGED");
                    BA.Log("X=" + x + " Y=" + y + " Ptr=" + pointer);
                }
                Object ret = ba.raiseEvent2(this, false, touchDraggedEvent, false, x, y,pointer);
                if (ret instanceof Boolean) return (Boolean)ret;
                return false;
            }
            @Override
            public final boolean mouseMoved(int x, int y) { return false; }
            @Override
            public final boolean scrolled(float amountX, float amountY) { return false; }
			};
        // replace the first processor that is neither a gesture detector nor a stage
        for (InputProcessor p : lgGdx.InputProcessors.getProcessors()) {
            // Gesture detectors and stages are skipped, so they stay registered alongside the new
            // processor.
            if (p instanceof GestureDetector || p instanceof lgStage) continue;
            lgGdx.InputProcessors.removeProcessor(p);
            // At most one processor is removed, and the loop stops right after changing the
            // collection it iterates. A repeated Initialize call can remove a processor that an
            // earlier call added.
            break;
        }
        // Appended last, so with libGDX's multiplexer ordering the processors already in the
        // collection are offered each event first.
        lgGdx.InputProcessors.addProcessor(ip);
        // Set again on every call, so libGDX delivers input to the collection that now holds the
        // new processor.
        lgGdx.Input.setInputProcessor(lgGdx.InputProcessors);
    }

}
