// Stand-in for the edition's scene2d Label: a Widget that draws its text with the style's BitmapFont and colour,
// aligned in its bounds and at its font scale; hooks for the wrappers as in ActorHooks.
package com.badlogic.gdx.scenes.scene2d.ui;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.StringBuilder;

public class Label extends Widget implements ActorHooks.Hooked {
	public BA _ba;
	public String _evtDraw = "";
	public final ActorHooks InputListnr = new ActorHooks();
	private LabelStyle style;
	private final StringBuilder text = new StringBuilder();
	private final GlyphLayout layout = new GlyphLayout();
	private final Color color = new Color();
	private int labelAlign = Align.left, lineAlign = Align.left;
	private float fontScaleX = 1, fontScaleY = 1;
	private boolean fontScaled;
	private float descent;

	public void Initialize(BA ba, String EvtPrefix) {
		_ba = ba;
		_evtDraw = InputListnr.attach(this, ba, EvtPrefix);
	}

	public boolean IsInitialized() {
		return _ba != null;
	}

	public void setStyle(LabelStyle style) {
		this.style = style;
		invalidateHierarchy();
	}

	public LabelStyle getStyle() {
		return style;
	}

	public void setText(CharSequence newText) {
		text.setLength(0);
		text.append(newText);
		invalidateHierarchy();
	}

	public StringBuilder getText() {
		return text;
	}

	/** Lays the text out in the given width with the label's font scale (the font's own scale is kept for the caller). */
	private void layOut(Color c, float width, Batch batch, float x, float y) {
		BitmapFont font = style.font;
		BitmapFontData data = font.getData();
		float scaleX = data.scaleX, scaleY = data.scaleY;
		if (fontScaled)
			data.setScale(fontScaleX, fontScaleY);
		// Wrapping is always off and there is no ellipsis, so the text is laid out on unbroken
		// lines whatever the width.
		layout.setText(font, text, c, width, lineAlign, false);
		descent = font.getDescent();
		if (batch != null) {
			float top = (labelAlign & Align.top) != 0 ? getHeight() + descent : (labelAlign & Align.bottom) != 0 ? layout.height - descent : (getHeight() + layout.height) / 2;
			font.draw(batch, layout, x, y + top);
		}
		data.setScale(scaleX, scaleY);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (style == null || style.font == null)
			return;
		color.set(getColor());
		color.a *= parentAlpha;
		if (style.background != null) {
			batch.setColor(color);
			style.background.draw(batch, getX(), getY(), getWidth(), getHeight());
		}
		if (style.fontColor != null)
			color.mul(style.fontColor);
		layOut(color, getWidth(), batch, getX(), getY());
	}

	@Override
	public float getPrefWidth() {
		if (style == null || style.font == null)
			return 0;
		layOut(Color.WHITE, 0, null, 0, 0);
		// Unlike libGDX, the background's padding is not added to the preferred size, and draw
		// does not inset the text by it.
		return layout.width;
	}

	@Override
	public float getPrefHeight() {
		if (style == null || style.font == null)
			return 0;
		layOut(Color.WHITE, 0, null, 0, 0);
		return layout.height - descent * 2;
	}

	public void setAlignment(int align) {
		setAlignment(align, align);
	}

	public void setAlignment(int labelAlign, int lineAlign) {
		// Unlike libGDX, this does not invalidate; draw reads both alignments on each frame.
		this.labelAlign = labelAlign;
		this.lineAlign = lineAlign;
	}

	public int getLabelAlign() {
		return labelAlign;
	}

	public void setFontScale(float fontScale) {
		setFontScale(fontScale, fontScale);
	}

	public void setFontScale(float fontScaleX, float fontScaleY) {
		this.fontScaleX = fontScaleX;
		this.fontScaleY = fontScaleY;
		fontScaled = true;
		invalidateHierarchy();
	}

	public float getFontScaleX() {
		return fontScaleX;
	}

	public float getFontScaleY() {
		return fontScaleY;
	}

	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;
		public Drawable background;
	}
}
