// Stand-in for the edition's scene2d Image: a Widget that draws its Drawable scaled by its Scaling and placed by
// its alignment; hooks for the wrappers as in ActorHooks.
package com.badlogic.gdx.scenes.scene2d.ui;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TransformDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class Image extends Widget implements ActorHooks.Hooked {
	public BA _ba;
	public String _evtDraw = "";
	public final ActorHooks InputListnr = new ActorHooks();
	private Drawable drawable;
	private Scaling scaling = Scaling.stretch;
	protected int align = Align.center;
	private float imageX, imageY, imageWidth, imageHeight;

	public void Initialize(BA ba, String EvtPrefix) {
		_ba = ba;
		_evtDraw = InputListnr.attach(this, ba, EvtPrefix);
	}

	public boolean IsInitialized() {
		return _ba != null;
	}

	@Override
	public void layout() {
		if (drawable == null)
			return;
		Vector2 size = scaling.apply(drawable.getMinWidth(), drawable.getMinHeight(), getWidth(), getHeight());
		imageWidth = size.x;
		imageHeight = size.y;
		imageX = (align & Align.left) != 0 ? 0 : (align & Align.right) != 0 ? getWidth() - imageWidth : (getWidth() - imageWidth) / 2;
		imageY = (align & Align.bottom) != 0 ? 0 : (align & Align.top) != 0 ? getHeight() - imageHeight : (getHeight() - imageHeight) / 2;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		validate();
		if (drawable == null)
			return;
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float x = getX() + imageX, y = getY() + imageY;
		if (drawable instanceof TransformDrawable && (getScaleX() != 1 || getScaleY() != 1 || getRotation() != 0))
			((TransformDrawable) drawable).draw(batch, x, y, getOriginX() - imageX, getOriginY() - imageY, imageWidth, imageHeight, getScaleX(), getScaleY(), getRotation());
		else
			drawable.draw(batch, x, y, imageWidth * getScaleX(), imageHeight * getScaleY());
	}

	public void setDrawable(Drawable drawable) {
		// Always invalidates the hierarchy. libGDX returns early for the same drawable and
		// invalidates the hierarchy only when the preferred size changes.
		this.drawable = drawable;
		invalidateHierarchy();
	}

	public Drawable getDrawable() {
		return drawable;
	}

	public void setScaling(Scaling scaling) {
		// Unlike libGDX, which throws IllegalArgumentException for a null scaling, any value is
		// stored.
		this.scaling = scaling;
		invalidate();
	}

	public void setAlign(int align) {
		this.align = align;
		invalidate();
	}

	@Override
	public float getPrefWidth() {
		return drawable == null ? 0 : drawable.getMinWidth();
	}

	@Override
	public float getPrefHeight() {
		return drawable == null ? 0 : drawable.getMinHeight();
	}

	public float getImageX() {
		return imageX;
	}

	public float getImageY() {
		return imageY;
	}

	public float getImageWidth() {
		return imageWidth;
	}

	public float getImageHeight() {
		return imageHeight;
	}
}
