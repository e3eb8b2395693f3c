/*
 * Wraps a scene2d slider so it can be built, styled and drawn through the lg wrappers, and reports
 * value changes as events. Initialize sets up the base, then the range, step, orientation and
 * style, then a change listener that raises "<prefix>_changed" with the slider's current value.
 * The nested style fills a SliderStyle from drawables or shares another style's drawables.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

@BA.ShortName("lgScn2DSlider")
public class lgSlider extends Slider {
	public void Initialize(final BA ba, float Min, float Max, float StepSize, boolean Vertical, lgSliderStyle Style, String EvtPrefix) {
		super.Initialize(ba, EvtPrefix);
		super.Init(Min, Max, StepSize, Vertical, Style);
		// Example: an EvtPrefix of "Vol" gives the event name "vol_changed".
		final String eventName = EvtPrefix.toLowerCase(BA.cul) + "_changed";
		final lgSlider slider = this;
		super.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				ba.raiseEvent2(slider, false, eventName, false, slider.getValue());
			}
		});
	}


	@Override
	public boolean IsInitialized() {
		// Stays false while no style is set.
		return super.IsInitialized() && super.getStyle() != null;
	}


	@Override
	public void Draw(lgSpriteBatch Batch, float ParentAlpha) {
		super.draw(Batch.getInternalObject(), ParentAlpha);
	}


	@Override
	@BA.Hide
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}


	/**
	 * Both setValue and SetValue go through setValue2; this one drops its boolean result.
	 */
	public void setValue(float Value) {
		super.setValue2(Value);
	}


	public boolean SetValue(float Value) {
		return super.setValue2(Value);
	}


	@Override
	public float getVisualValue() {
		return super.getVisualValue();
	}


	@Override
	public void setAnimateDuration(float duration) {
		super.setAnimateDuration(duration);
	}


	@Override
	public void setRange(float min, float max) {
		super.setRange(min, max);
	}


	@Override
	public void setSnapToValues(float[] values, float threshold) {
		super.setSnapToValues(values, threshold);
	}


	@Override
	public lgSliderStyle getStyle() {
		return (lgSliderStyle) super.getStyle();
	}


	public void setStyle(lgSliderStyle Style) {
		super.setStyle(Style);
	}


	@Override
	@BA.Hide
	public void setStyle(SliderStyle style) {
		super.setStyle(style);
	}


	@BA.ShortName("lgScn2DSliderStyle")
	public static class lgSliderStyle extends SliderStyle {
		public void Initialize(Drawable Background, Drawable Knob) {
			background = Background;
			knob = Knob;
		}


		public void Initialize2(lgSliderStyle Style) {
			// Drawables are copied by reference, so SetKnobSize on this copy also resizes the
			// source style's knobs.
			background = Style.background;
			disabledBackground = Style.disabledBackground;
			knob = Style.knob;
			disabledKnob = Style.disabledKnob;
			knobAfter = Style.knobAfter;
			knobBefore = Style.knobBefore;
		}


		/**
		 * Sets the same minimum size on each knob drawable that is present; null ones are skipped
		 * and the disabled knob is not changed.
		 */
		public void SetKnobSize(float Width, float Height) {
			if (knob != null) {
				knob.setMinWidth(Width);
				knob.setMinHeight(Height);
			}
			if (knobAfter != null) {
				knobAfter.setMinWidth(Width);
				knobAfter.setMinHeight(Height);
			}
			if (knobBefore != null) {
				knobBefore.setMinWidth(Width);
				knobBefore.setMinHeight(Height);
			}
		}

	}


}
