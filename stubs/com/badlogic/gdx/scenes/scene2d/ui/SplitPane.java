// Stand-in for the edition's scene2d SplitPane: a WidgetGroup that lays out two widgets side by side (or the first
// above the second) split by a handle; dragging the handle moves the split amount within its limits.
package com.badlogic.gdx.scenes.scene2d.ui;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

/**
 * Places and draws both widgets without clipping them to their areas, whereas libGDX clips each
 * widget to its own bounds while drawing it.
 */
public class SplitPane extends WidgetGroup implements ActorHooks.Hooked {
	public BA _ba;
	public String _evtDraw = "";
	public final ActorHooks InputListnr = new ActorHooks();
	private SplitPaneStyle style;
	protected Actor firstWidget, secondWidget;
	protected boolean vertical;
	/** The first widget's share of the room beside the handle, kept between minAmount and maxAmount. */
	protected float splitAmount = 0.5f, minAmount = 0, maxAmount = 1;
	private final Rectangle handleBounds = new Rectangle();
	private int draggingPointer = -1;

	public SplitPane() {
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (draggingPointer != -1 || !handleBounds.contains(x, y))
					return false;
				draggingPointer = pointer;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (pointer == draggingPointer)
					draggingPointer = -1;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if (pointer != draggingPointer)
					return;
				// Centres the handle on the touch point. libGDX instead moves the handle by the
				// distance dragged from where the touch began, so grabbing the handle off-centre
				// does not make it jump.
				if (vertical)
					setSplitAmount((getHeight() - y - handleBounds.height / 2) / (getHeight() - handleBounds.height));
				else
					setSplitAmount((x - handleBounds.width / 2) / (getWidth() - handleBounds.width));
			}
		});
	}

	public void Initialize(BA ba, String EvtPrefix) {
		_ba = ba;
		_evtDraw = InputListnr.attach(this, ba, EvtPrefix);
	}

	public boolean IsInitialized() {
		return _ba != null;
	}

	public void Init(Actor firstWidget, Actor secondWidget, boolean vertical, SplitPaneStyle style) {
		this.vertical = vertical;
		setStyle(style);
		setFirstWidget(firstWidget);
		setSecondWidget(secondWidget);
		setSize(getPrefWidth(), getPrefHeight());
	}

	public void setStyle(SplitPaneStyle style) {
		this.style = style;
		invalidateHierarchy();
	}

	public SplitPaneStyle getStyle() {
		return style;
	}

	public void setFirstWidget(Actor widget) {
		if (firstWidget != null)
			super.removeActor(firstWidget);
		firstWidget = widget;
		if (widget != null)
			super.addActor(widget);
		invalidate();
	}

	public void setSecondWidget(Actor widget) {
		if (secondWidget != null)
			super.removeActor(secondWidget);
		secondWidget = widget;
		if (widget != null)
			super.addActor(widget);
		invalidate();
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
		invalidateHierarchy();
	}

	public boolean isVertical() {
		return vertical;
	}

	public void setSplitAmount(float splitAmount) {
		this.splitAmount = MathUtils.clamp(splitAmount, minAmount, maxAmount);
		invalidate();
	}

	public void setMinSplitAmount(float minAmount) {
		this.minAmount = minAmount;
		setSplitAmount(splitAmount);
	}

	public void setMaxSplitAmount(float maxAmount) {
		this.maxAmount = maxAmount;
		setSplitAmount(splitAmount);
	}

	private static void place(Actor a, float x, float y, float width, float height) {
		if (a == null)
			return;
		a.setBounds(x, y, width, height);
		if (a instanceof Layout)
			((Layout) a).validate();
	}

	@Override
	public void layout() {
		Drawable handle = style == null ? null : style.handle;
		float w = getWidth(), h = getHeight();
		if (vertical) {
			float hh = handle == null ? 0 : handle.getMinHeight(), first = (int) ((h - hh) * splitAmount);
			place(firstWidget, 0, h - first, w, first);
			handleBounds.set(0, h - first - hh, w, hh);
			place(secondWidget, 0, 0, w, h - first - hh);
		} else {
			float hw = handle == null ? 0 : handle.getMinWidth(), first = (int) ((w - hw) * splitAmount);
			place(firstWidget, 0, 0, first, h);
			handleBounds.set(first, 0, hw, h);
			place(secondWidget, first + hw, 0, w - first - hw, h);
		}
	}

	private static float pref(Actor a, boolean width) {
		if (a == null)
			return 0;
		if (a instanceof Layout)
			return width ? ((Layout) a).getPrefWidth() : ((Layout) a).getPrefHeight();
		return width ? a.getWidth() : a.getHeight();
	}

	@Override
	public float getPrefWidth() {
		float w1 = pref(firstWidget, true), w2 = pref(secondWidget, true);
		if (vertical)
			return Math.max(w1, w2);
		return w1 + w2 + (style == null || style.handle == null ? 0 : style.handle.getMinWidth());
	}

	@Override
	public float getPrefHeight() {
		float h1 = pref(firstWidget, false), h2 = pref(secondWidget, false);
		if (!vertical)
			return Math.max(h1, h2);
		return h1 + h2 + (style == null || style.handle == null ? 0 : style.handle.getMinHeight());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (style == null || style.handle == null)
			return;
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		style.handle.draw(batch, getX() + handleBounds.x, getY() + handleBounds.y, handleBounds.width, handleBounds.height);
	}

	public static class SplitPaneStyle {
		public Drawable handle;
	}
}
