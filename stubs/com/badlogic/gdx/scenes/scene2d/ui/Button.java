// Stand-in for the edition's scene2d Button: a Table that a click checks and unchecks (with a ChangeEvent),
// drawn with its style's drawable for the state; hooks for the wrappers as in ActorHooks.
package com.badlogic.gdx.scenes.scene2d.ui;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Disableable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class Button extends Table implements Disableable, ActorHooks.Hooked {
	public BA _ba;
	public String _evtDraw = "";
	public final ActorHooks InputListnr = new ActorHooks();
	private ButtonStyle style;
	boolean isChecked, isDisabled;
	ButtonGroup buttonGroup;
	protected final ActorHooks.Click clickListener = new ActorHooks.Click() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if (!isDisabled)
				setChecked(!isChecked);
		}
	};

	public Button() {
		setTouchable(Touchable.enabled);
		addListener(clickListener);
	}

	public void Initialize(BA ba, String EvtPrefix) {
		_ba = ba;
		_evtDraw = InputListnr.attach(this, ba, EvtPrefix);
	}

	public boolean IsInitialized() {
		return _ba != null;
	}

	/** Changes the checked state when the button group allows it and fires a ChangeEvent; a cancelled event undoes it. */
	public void setChecked(boolean checked) {
		if (isChecked == checked || (buttonGroup != null && !buttonGroup.canCheck(this, checked)))
			return;
		isChecked = checked;
		if (ActorHooks.changed(this))
			isChecked = !checked;
	}

	public void toggle() {
		setChecked(!isChecked);
	}

	public boolean isChecked() {
		return isChecked;
	}

	public boolean isPressed() {
		return clickListener.isVisualPressed();
	}

	public boolean isOver() {
		return clickListener.isOver();
	}

	public ActorHooks.Click getClickListener() {
		return clickListener;
	}

	public boolean isDisabled() {
		return isDisabled;
	}

	public void setDisabled(boolean disabled) {
		isDisabled = disabled;
	}

	public void setStyle(ButtonStyle style) {
		this.style = style;
		invalidateHierarchy();
	}

	public ButtonStyle getStyle() {
		return style;
	}

	public ButtonGroup getButtonGroup() {
		return buttonGroup;
	}

	/** The style's drawable for the current state, falling back to up. */
	protected Drawable getButtonDrawable() {
		// Unlike libGDX, the style's focused, checkedDown and checkedFocused drawables are never
		// chosen. A disabled button with no disabled drawable shows up here instead of falling
		// through to its other states.
		Drawable d = null;
		if (isDisabled)
			d = style.disabled;
		else if (isPressed())
			d = style.down;
		else if (isChecked)
			d = isOver() && style.checkedOver != null ? style.checkedOver : style.checked;
		else if (isOver())
			d = style.over;
		return d != null ? d : style.up;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		validate();
		// The drawable is drawn here but not set as the Table's background, so unlike libGDX its
		// padding does not inset the children. The style's offsets never shift them either.
		Drawable d = style == null ? null : getButtonDrawable();
		if (d != null) {
			Color c = getColor();
			batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
			d.draw(batch, getX(), getY(), getWidth(), getHeight());
		}
		super.draw(batch, parentAlpha);
	}

	@Override
	public float getPrefWidth() {
		float w = super.getPrefWidth();
		if (style != null)
			for (Drawable d : new Drawable[] {style.up, style.down, style.checked})
				if (d != null)
					w = Math.max(w, d.getMinWidth());
		return w;
	}

	@Override
	public float getPrefHeight() {
		float h = super.getPrefHeight();
		if (style != null)
			for (Drawable d : new Drawable[] {style.up, style.down, style.checked})
				if (d != null)
					h = Math.max(h, d.getMinHeight());
		return h;
	}

	public static class ButtonStyle {
		public Drawable up, down, over, focused, disabled, checked, checkedOver, checkedDown, checkedFocused;
		public float pressedOffsetX, pressedOffsetY, unpressedOffsetX, unpressedOffsetY, checkedOffsetX, checkedOffsetY;
	}
}
