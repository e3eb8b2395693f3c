// Stand-in for the edition's scene2d List: a Widget showing String items, one of them selected; a touch selects
// the item under it, and each change of selection fires a ChangeEvent; hooks for the wrappers as in ActorHooks.
package com.badlogic.gdx.scenes.scene2d.ui;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class List extends ItemsWidget implements ActorHooks.Hooked {
	public BA _ba;
	public String _evtDraw = "";
	public final ActorHooks InputListnr = new ActorHooks();
	private ListStyle style;
	private boolean selectable = true;
	private float itemHeight, prefWidth, prefHeight;

	public List() {
		setTouchable(Touchable.enabled);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Unlike libGDX, which takes every touch down and acts only on pointer 0 and
				// button 0, this answers any pointer and button. It returns false when it selects
				// nothing, so the touch passes on.
				if (!selectable || itemHeight <= 0)
					return false;
				int index = (int) ((getHeight() - y) / itemHeight);
				if (index < 0 || index >= items.length)
					return false;
				setSelectedIndex(index);
				return true;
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

	public void Init(String[] items, ListStyle style) {
		setStyle(style);
		setItems(items);
		setSize(getPrefWidth(), getPrefHeight());
	}

	public void setStyle(ListStyle style) {
		this.style = style;
		invalidateHierarchy();
	}

	public ListStyle getStyle() {
		return style;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/** Selects the item at the index (-1: none) and fires a ChangeEvent; a cancelled event undoes it. */
	public void setSelectedIndex(int index) {
		// No range check, unlike libGDX, which throws IllegalArgumentException for an index below
		// -1 or not less than the item count.
		select(index);
	}

	/** Selects the item; returns its index, or -1 when it is not in the list. */
	public int setSelection(String item) {
		for (int i = 0; i < items.length; i++)
			if (items[i].equals(item)) {
				setSelectedIndex(i);
				return i;
			}
		return -1;
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public float getItemHeight() {
		validate();
		return itemHeight;
	}

	@Override
	public void layout() {
		if (style == null)
			return;
		BitmapFont font = style.font;
		Drawable sel = style.selection;
		itemHeight = font.getCapHeight() - font.getDescent() * 2 + (sel == null ? 0 : sel.getTopHeight() + sel.getBottomHeight());
		GlyphLayout layout = new GlyphLayout();
		prefWidth = 0;
		for (String item : items) {
			layout.setText(font, item);
			prefWidth = Math.max(prefWidth, layout.width);
		}
		if (sel != null)
			prefWidth += sel.getLeftWidth() + sel.getRightWidth();
		// Unlike libGDX, the background's padding is not added to the preferred size and does not
		// inset the items, and the style's down and over drawables are never drawn.
		prefHeight = items.length * itemHeight;
	}

	@Override
	public float getPrefWidth() {
		validate();
		return prefWidth;
	}

	@Override
	public float getPrefHeight() {
		validate();
		return prefHeight;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		validate();
		if (style == null)
			return;
		Color c = getColor();
		Drawable sel = style.selection;
		if (style.background != null) {
			batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
			style.background.draw(batch, getX(), getY(), getWidth(), getHeight());
		}
		BitmapFont font = style.font;
		Color fontColor = new Color(font.getColor());
		float top = getY() + getHeight();
		for (int i = 0; i < items.length; i++, top -= itemHeight) {
			if (i == selectedIndex && sel != null) {
				batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
				sel.draw(batch, getX(), top - itemHeight, getWidth(), itemHeight);
			}
			Color fc = i == selectedIndex ? style.fontColorSelected : style.fontColorUnselected;
			if (fc != null)
				font.setColor(fc.r * c.r, fc.g * c.g, fc.b * c.b, fc.a * c.a * parentAlpha);
			font.draw(batch, items[i], getX() + (sel == null ? 0 : sel.getLeftWidth()), top - (sel == null ? 0 : sel.getTopHeight()) + font.getDescent());
		}
		font.setColor(fontColor);
	}

	public static class ListStyle {
		public BitmapFont font;
		public Color fontColorSelected = new Color(1, 1, 1, 1), fontColorUnselected = new Color(1, 1, 1, 1);
		public Drawable selection, down, over, background;
	}
}
