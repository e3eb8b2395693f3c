// Stand-in for the edition's scene2d ProgressBar: a Widget with a value in a range, rounded to its step (each
// change fires a ChangeEvent), drawn as background, knob-before, knob-after and knob; hooks as in ActorHooks.
package com.badlogic.gdx.scenes.scene2d.ui;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.utils.Disableable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ProgressBar extends Widget implements Disableable, ActorHooks.Hooked {
	public BA _ba;
	public String _evtDraw = "";
	public final ActorHooks InputListnr = new ActorHooks();
	private ProgressBarStyle style;
	float min, max = 100, stepSize = 1, value;
	boolean vertical, disabled;
	private float animateDuration, animateTime, animateFrom;

	public void Initialize(BA ba, String EvtPrefix) {
		_ba = ba;
		_evtDraw = InputListnr.attach(this, ba, EvtPrefix);
	}

	public boolean IsInitialized() {
		return _ba != null;
	}

	public void Init(float min, float max, float stepSize, boolean vertical, ProgressBarStyle style) {
		this.min = min;
		this.max = max;
		// Unlike libGDX, which throws IllegalArgumentException when min is greater than max or the
		// step size is not above 0, these values go in unchecked. The same holds for setRange and
		// setStepSize.
		this.stepSize = stepSize;
		this.vertical = vertical;
		value = min;
		setStyle(style);
		setSize(getPrefWidth(), getPrefHeight());
	}

	public void setStyle(ProgressBarStyle style) {
		this.style = style;
		invalidateHierarchy();
	}

	public ProgressBarStyle getStyle() {
		return style;
	}

	/** Sets the value (rounded to the step, kept in the range) and fires a ChangeEvent; returns false when it did not change or the event was cancelled. */
	public boolean setValue2(float value) {
		value = MathUtils.clamp(Math.round(value / stepSize) * stepSize, min, max);
		float old = this.value;
		if (value == old)
			return false;
		float oldVisual = getVisualValue();
		this.value = value;
		if (ActorHooks.changed(this)) {
			this.value = old;
			return false;
		}
		if (animateDuration > 0) {
			animateFrom = oldVisual;
			animateTime = animateDuration;
		}
		return true;
	}

	public float getValue() {
		return value;
	}

	/** The value shown: moves to the value over the animation duration. */
	public float getVisualValue() {
		return animateTime > 0 ? MathUtils.lerp(value, animateFrom, animateTime / animateDuration) : value;
	}

	public float getPercent() {
		return min == max ? 0 : (value - min) / (max - min);
	}

	public float getVisualPercent() {
		return min == max ? 0 : (getVisualValue() - min) / (max - min);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Unlike libGDX, the timer keeps falling below 0 once the animation is over, and no
		// rendering is requested while it runs.
		animateTime -= delta;
	}

	public void setRange(float min, float max) {
		this.min = min;
		this.max = max;
		if (value < min)
			setValue2(min);
		else if (value > max)
			setValue2(max);
	}

	public void setStepSize(float stepSize) {
		this.stepSize = stepSize;
	}

	public float getMinValue() {
		return min;
	}

	public float getMaxValue() {
		return max;
	}

	public float getStepSize() {
		return stepSize;
	}

	public void setAnimateDuration(float duration) {
		animateDuration = duration;
	}

	public boolean isAnimating() {
		return animateTime > 0;
	}

	public boolean isVertical() {
		return vertical;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean isDisabled() {
		return disabled;
	}

	/** The knob's length along the bar. */
	float knobLength() {
		Drawable knob = style.knob;
		return knob == null ? 0 : vertical ? knob.getMinHeight() : knob.getMinWidth();
	}

	private void part(Batch batch, Drawable d, float from, float length) {
		if (d == null)
			return;
		if (vertical)
			d.draw(batch, getX() + (getWidth() - d.getMinWidth()) / 2, getY() + from, d.getMinWidth(), length);
		else
			d.draw(batch, getX() + from, getY() + (getHeight() - d.getMinHeight()) / 2, length, d.getMinHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (style == null)
			return;
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		boolean off = disabled;
		float size = vertical ? getHeight() : getWidth(), knob = knobLength();
		float pos = (size - knob) * getVisualPercent();
		part(batch, off && style.disabledBackground != null ? style.disabledBackground : style.background, 0, size);
		part(batch, off && style.disabledKnobBefore != null ? style.disabledKnobBefore : style.knobBefore, 0, pos + knob / 2);
		part(batch, off && style.disabledKnobAfter != null ? style.disabledKnobAfter : style.knobAfter, pos + knob / 2, size - pos - knob / 2);
		part(batch, off && style.disabledKnob != null ? style.disabledKnob : style.knob, pos, knob);
	}

	@Override
	public float getPrefWidth() {
		if (!vertical)
			return 140;
		float w = 0;
		for (Drawable d : new Drawable[] {style.knob, style.background})
			if (d != null)
				w = Math.max(w, d.getMinWidth());
		return w;
	}

	@Override
	public float getPrefHeight() {
		if (vertical)
			return 140;
		float h = 0;
		for (Drawable d : new Drawable[] {style.knob, style.background})
			if (d != null)
				h = Math.max(h, d.getMinHeight());
		return h;
	}

	public static class ProgressBarStyle {
		public Drawable background, disabledBackground, knob, disabledKnob, knobBefore, disabledKnobBefore, knobAfter, disabledKnobAfter;
	}
}
