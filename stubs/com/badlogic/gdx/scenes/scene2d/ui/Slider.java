// Stand-in for the edition's scene2d Slider: a ProgressBar whose knob a touch drags (the value follows the touch,
// snapped to the snap values, and each change fires a ChangeEvent).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * A touch sets the value by centring the knob under it across the whole width or height. libGDX
 * instead measures that length inside the background drawable's edge insets.
 */
public class Slider extends ProgressBar {
	private int draggingPointer = -1;
	private float[] snapValues;
	private float threshold;

	public Slider() {
		setTouchable(Touchable.enabled);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (disabled || draggingPointer != -1)
					return false;
				draggingPointer = pointer;
				calculatePositionAndValue(x, y);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer != draggingPointer)
					return;
				draggingPointer = -1;
				calculatePositionAndValue(x, y);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if (pointer == draggingPointer)
					calculatePositionAndValue(x, y);
			}
		});
	}

	/** Sets the value under the touch (the knob's centre follows it). */
	boolean calculatePositionAndValue(float x, float y) {
		float knob = knobLength(), size = (vertical ? getHeight() : getWidth()) - knob;
		float percent = size <= 0 ? 0 : MathUtils.clamp(((vertical ? y : x) - knob / 2) / size, 0, 1);
		return setValue2(snap(min + (max - min) * percent));
	}

	protected float snap(float value) {
		if (snapValues != null)
			for (float s : snapValues)
				if (Math.abs(value - s) <= threshold)
					return s;
		return value;
	}

	public void setSnapToValues(float[] values, float threshold) {
		snapValues = values;
		this.threshold = threshold;
	}

	public boolean isDragging() {
		return draggingPointer != -1;
	}

	public void setStyle(SliderStyle style) {
		super.setStyle(style);
	}

	@Override
	public SliderStyle getStyle() {
		return (SliderStyle) super.getStyle();
	}

	public static class SliderStyle extends ProgressBarStyle {
		public Drawable backgroundOver, backgroundDown, knobOver, knobDown, knobBeforeOver, knobBeforeDown, knobAfterOver, knobAfterDown;
	}
}
