// Stand-in for the edition's scene2d ScrollPane: a WidgetGroup that shows its widget clipped to its bounds and
// scrolled by the amounts; a flick-scroll listener (which can be taken off and put back) pans and flings it.
package com.badlogic.gdx.scenes.scene2d.ui;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.Layout;

public class ScrollPane extends WidgetGroup implements ActorHooks.Hooked {
	public BA _ba;
	public String _evtDraw = "";
	public final ActorHooks InputListnr = new ActorHooks();
	private ScrollPaneStyle style;
	private Actor widget;
	/** Scroll amounts: x from the left, y from the top. */
	float amountX, amountY, maxX, maxY;
	private float velocityX, velocityY, flingTimer;
	protected boolean flickScroll = true;
	/** Kept by the wrapper, which takes the flick-scroll listener off while it is set. */
	protected boolean disabled;
	protected final ActorHooks.Flick flickScrollListener = new ActorHooks.Flick() {
		@Override
		public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
			flingTimer = 0;
			// Pans clamp at once: unlike libGDX there is no overscroll past the edges and no
			// spring back.
			setScrollX(amountX - deltaX);
			setScrollY(amountY + deltaY);
		}

		@Override
		public void fling(InputEvent event, float velocityX, float velocityY, int button) {
			// Every fling starts the timer, while libGDX ignores a velocity of 150 or less on an
			// axis.
			ScrollPane.this.velocityX = velocityX;
			ScrollPane.this.velocityY = velocityY;
			flingTimer = 1;
		}
	};

	public ScrollPane() {
		addListener(flickScrollListener);
	}

	public void Initialize(BA ba, String EvtPrefix) {
		_ba = ba;
		_evtDraw = InputListnr.attach(this, ba, EvtPrefix);
	}

	public boolean IsInitialized() {
		return _ba != null;
	}

	public void Init(Actor widget, ScrollPaneStyle style) {
		setStyle(style);
		setActor(widget);
		setSize(150, 150);
	}

	public void setStyle(ScrollPaneStyle style) {
		this.style = style;
		invalidateHierarchy();
	}

	public ScrollPaneStyle getStyle() {
		return style;
	}

	public void setActor(Actor widget) {
		if (this.widget != null)
			super.removeActor(this.widget);
		// Unlike libGDX, which throws IllegalArgumentException when the widget is this pane, any
		// actor is accepted.
		this.widget = widget;
		if (widget != null)
			super.addActor(widget);
	}

	public Actor getActor() {
		return widget;
	}

	public Actor getWidget() {
		return widget;
	}

	/** Stops a pan or fling in progress. */
	public void cancel() {
		flingTimer = 0;
		flickScrollListener.getGestureDetector().cancel();
	}

	public void setFlickScroll(boolean flickScroll) {
		this.flickScroll = flickScroll;
		if (flickScroll)
			addListener(flickScrollListener);
		else
			removeListener(flickScrollListener);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (flingTimer > 0) {
			// The scroll amount jumps straight to its new value, with no smoothed visual amount
			// easing toward it as in libGDX; the fling slows linearly over one second.
			setScrollX(amountX - velocityX * flingTimer * delta);
			setScrollY(amountY + velocityY * flingTimer * delta);
			flingTimer -= delta;
		}
	}

	private static float pref(Actor a, boolean width) {
		if (a instanceof Layout)
			return width ? ((Layout) a).getPrefWidth() : ((Layout) a).getPrefHeight();
		return width ? a.getWidth() : a.getHeight();
	}

	@Override
	public void layout() {
		if (widget == null)
			return;
		float w = Math.max(getWidth(), pref(widget, true)), h = Math.max(getHeight(), pref(widget, false));
		maxX = w - getWidth();
		maxY = h - getHeight();
		amountX = MathUtils.clamp(amountX, 0, maxX);
		amountY = MathUtils.clamp(amountY, 0, maxY);
		widget.setBounds(-amountX, -maxY + amountY, w, h);
		if (widget instanceof Layout)
			((Layout) widget).validate();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		validate();
		Color c = getColor();
		if (isTransform())
			applyTransform(batch, computeTransform());
		float x = isTransform() ? 0 : getX(), y = isTransform() ? 0 : getY();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		if (style != null && style.background != null)
			style.background.draw(batch, x, y, getWidth(), getHeight());
		batch.flush();
		if (clipBegin(x, y, getWidth(), getHeight())) {
			drawChildren(batch, parentAlpha);
			batch.flush();
			clipEnd();
		}
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// Unlike libGDX, the bars never fade, the knobs take no minimum size from their drawables,
		// and neither the corner drawable nor mouse-wheel scrolling is handled.
		if (style != null && maxY > 0) {
			float knob = getHeight() * getHeight() / (getHeight() + maxY);
			bar(batch, style.vScroll, x + getWidth(), y, 0, getHeight());
			bar(batch, style.vScrollKnob, x + getWidth(), y + (getHeight() - knob) * (1 - amountY / maxY), 0, knob);
		}
		if (style != null && maxX > 0) {
			float knob = getWidth() * getWidth() / (getWidth() + maxX);
			bar(batch, style.hScroll, x, y, getWidth(), 0);
			bar(batch, style.hScrollKnob, x + (getWidth() - knob) * amountX / maxX, y, knob, 0);
		}
		if (isTransform())
			resetTransform(batch);
	}

	/** A scroll bar part: a vertical one (width 0) ends at x, a horizontal one (height 0) starts at y; each takes its drawable's thickness. */
	private static void bar(Batch batch, Drawable d, float x, float y, float width, float height) {
		if (d == null)
			return;
		if (width == 0)
			d.draw(batch, x - d.getMinWidth(), y, d.getMinWidth(), height);
		else
			d.draw(batch, x, y, width, d.getMinHeight());
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (x < 0 || x >= getWidth() || y < 0 || y >= getHeight())
			return null;
		return super.hit(x, y, touchable);
	}

	@Override
	public float getPrefWidth() {
		return widget == null ? 0 : pref(widget, true);
	}

	@Override
	public float getPrefHeight() {
		return widget == null ? 0 : pref(widget, false);
	}

	public void setScrollX(float pixels) {
		amountX = MathUtils.clamp(pixels, 0, maxX);
		invalidate();
	}

	public float getScrollX() {
		return amountX;
	}

	public void setScrollY(float pixels) {
		amountY = MathUtils.clamp(pixels, 0, maxY);
		invalidate();
	}

	public float getScrollY() {
		return amountY;
	}

	public float getMaxX() {
		return maxX;
	}

	public float getMaxY() {
		return maxY;
	}

	public void scrollTo(float x, float y, float width, float height) {
		scrollTo(x, y, width, height, false, false);
	}

	/** Scrolls so that the rectangle (in the widget's coordinates) is shown, or centred. */
	public void scrollTo(float x, float y, float width, float height, boolean centerHorizontal, boolean centerVertical) {
		validate();
		float top = maxY + getHeight() - y - height;
		setScrollX(centerHorizontal ? x + (width - getWidth()) / 2 : MathUtils.clamp(amountX, x + width - getWidth(), x));
		setScrollY(centerVertical ? top + (height - getHeight()) / 2 : MathUtils.clamp(amountY, top + height - getHeight(), top));
	}

	public static class ScrollPaneStyle {
		public Drawable background, corner, hScroll, hScrollKnob, vScroll, vScrollKnob;
	}
}
