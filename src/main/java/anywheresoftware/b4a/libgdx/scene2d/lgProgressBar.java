/*
 * Progress bar actor for B4A. Initialize runs the base initialization and passes range, step size,
 * orientation and style to the base Init, and both value setters route to setValue2.
 * lgProgressBarStyle holds the background and knob drawables, can copy them from another style,
 * and can resize the knobs.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

@BA.ShortName("lgScn2DProgressBar")
public class lgProgressBar extends ProgressBar
{
    //    Initializes ProgressBar.
    //    Min     - The lower bound of this progress bar.
    //    Max     - The upper bound of this progress bar.
    //    StepSize - The distance between allowed values.
    //    Vertical- Defines whether this progress bar is vertical or horizontal.
    //    Style   - Needed.
    //    EvtPrefix - The name to call when event is raised.
    public void Initialize(BA ba, float Min, float Max, float StepSize, boolean Vertical, lgProgressBarStyle Style, final String EvtPrefix) {
        super.Initialize(ba, EvtPrefix);
        // For example, Min 0, Max 100 and StepSize 25 allow the values 0, 25, 50, 75 and 100.
        super.Init(Min, Max, StepSize, Vertical, Style);
    }
    
    public boolean IsInitialized() {
        // A bar only counts as initialized once it also has a style.
        return super.IsInitialized() && super.getStyle() != null;
    }

    //    Draw operation
    public void Draw(lgSpriteBatch Batch, float ParentAlpha) {
        super.draw(Batch.getInternalObject(), ParentAlpha);
    }
    @BA.Hide
    @Override
    public void draw(Batch batch, float parentAlpha) { 
        super.draw(batch, parentAlpha);
    }

    //    Sets the new progress value.
    public void setValue(float Value) {
        // Property setter form; it drops the result that SetValue returns.
        super.setValue2(Value);
    }
    //    Sets the new progress value.
    //    Returns Whether the change was actually made.
    public boolean SetValue(float Value) {
        return super.setValue2(Value);
    }
    @Override
    public lgProgressBarStyle getStyle() {
        // Assumes the style is an lgProgressBarStyle; one given through the hidden setStyle
        // overload makes the cast throw ClassCastException.
        return (lgProgressBarStyle)super.getStyle();
    }
    public void setStyle(lgProgressBarStyle Style) {
        super.setStyle(Style);
    }
    @BA.Hide
    @Override
    public void setStyle(ProgressBarStyle style) {
        super.setStyle(style);
    }


    @BA.ShortName("lgScn2DProgressBarStyle")
    public static class lgProgressBarStyle extends ProgressBarStyle {
        /**
         * Only background and knob are set; the disabled, before and after drawables stay as they
         * were.
         */
        public void Initialize(Drawable Background, Drawable Knob) {
            this.background = Background;
            this.knob = Knob;
        }
        /**
         * Copies drawable references, not the drawables, so SetKnobSize on the copy also resizes
         * the knobs of the source style.
         */
        public void Initialize2(lgProgressBarStyle Style) {
            this.background = Style.background;
            this.disabledBackground = Style.disabledBackground;
            this.knob = Style.knob;
            this.disabledKnob = Style.disabledKnob;
            this.knobAfter = Style.knobAfter;
            this.disabledKnobAfter = Style.disabledKnobAfter;
            this.knobBefore = Style.knobBefore;
            this.disabledKnobBefore = Style.disabledKnobBefore;
        }
        /**
         * Changes the minimum size of each knob drawable that is present and skips null ones;
         * disabled knobs are left to SetDisabledKnobSize.
         */
        public void SetKnobSize(float Width, float Height) {
            if (this.knob != null) {
                this.knob.setMinWidth(Width);
                this.knob.setMinHeight(Height);
            }
            if (this.knobAfter != null) {
                this.knobAfter.setMinWidth(Width);
                this.knobAfter.setMinHeight(Height);
            }
            if (this.knobBefore != null) {
                this.knobBefore.setMinWidth(Width);
                this.knobBefore.setMinHeight(Height);
            }
        }
        /**
         * Same as SetKnobSize, but for the three disabled knob drawables.
         */
        public void SetDisabledKnobSize(float Width, float Height) {
            if (this.disabledKnob != null) {
                this.disabledKnob.setMinWidth(Width);
                this.disabledKnob.setMinHeight(Height);
            }
            if (this.disabledKnobAfter != null) {
                this.disabledKnobAfter.setMinWidth(Width);
                this.disabledKnobAfter.setMinHeight(Height);
            }
            if (this.disabledKnobBefore != null) {
                this.disabledKnobBefore.setMinWidth(Width);
                this.disabledKnobBefore.setMinHeight(Height);
            }
        }
    }

}
