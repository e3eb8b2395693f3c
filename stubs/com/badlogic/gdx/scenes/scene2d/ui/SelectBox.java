// Stand-in for the edition's scene2d SelectBox: a Widget showing the selected String item; a click drops down a
// List of the items on the stage, and picking one selects it (a change fires a ChangeEvent); hooks as in ActorHooks.
package com.badlogic.gdx.scenes.scene2d.ui;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.Disableable;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Draws only the selected item over one of four backgrounds and drops a bare List onto the stage.
 * The style's scrollStyle and overFontColor are never read here. libGDX wraps the list in a
 * ScrollPane built from scrollStyle, and uses overFontColor while the box is hovered or open.
 */
public class SelectBox extends ItemsWidget implements Disableable, ActorHooks.Hooked {
	public BA _ba;
	public String _evtDraw = "";
	public final ActorHooks InputListnr = new ActorHooks();
	/** Kept by the wrapper. */
	public BA ba;
	private SelectBoxStyle style;
	private boolean disabled;
	private List list;
	protected final ActorHooks.Click clickListener = new ActorHooks.Click() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if (disabled)
				return;
			if (list != null && list.getStage() != null)
				hideList();
			else
				showList();
		}
	};

	public SelectBox() {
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

	public void Init(String[] items, SelectBoxStyle style) {
		setStyle(style);
		setItems(items);
		setSize(getPrefWidth(), getPrefHeight());
	}

	public void setStyle(SelectBoxStyle style) {
		this.style = style;
		invalidateHierarchy();
	}

	public SelectBoxStyle getStyle() {
		return style;
	}

	public int getSelectionIndex() {
		return selectedIndex;
	}

	/** Selects the item at the index and fires a ChangeEvent; a cancelled event undoes it. */
	public void setSelection(int index) {
		select(index);
	}

	public void setSelection(String item) {
		for (int i = 0; i < items.length; i++)
			if (items[i].equals(item))
				setSelection(i);
	}

	/**
	 * Only stores the flag, whereas libGDX also hides an open list when the box becomes disabled.
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean isDisabled() {
		return disabled;
	}

	/** Drops the list down below the box (above it when there is no room below); releasing a touch on the list picks its item. */
	public void showList() {
		if (getStage() == null || style.listStyle == null)
			return;
		if (list == null) {
			list = new List();
			list.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					setSelection(list.selectedIndex);
					hideList();
				}
			});
		}
		list.Init(items, style.listStyle);
		list.selectedIndex = selectedIndex;
		list.setWidth(Math.max(getWidth(), list.getWidth()));
		Vector2 p = localToStageCoordinates(new Vector2());
		list.setPosition(p.x, p.y - list.getHeight() >= 0 ? p.y - list.getHeight() : p.y + getHeight());
		getStage().addActor(list);
	}

	public void hideList() {
		if (list != null)
			list.remove();
	}

	public List getList() {
		return list;
	}

	public ActorHooks.Click getClickListener() {
		return clickListener;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (style == null)
			return;
		Color c = getColor();
		boolean open = list != null && list.getStage() != null;
		Drawable bg = disabled && style.backgroundDisabled != null ? style.backgroundDisabled
			: open && style.backgroundOpen != null ? style.backgroundOpen
			: clickListener.isOver() && style.backgroundOver != null ? style.backgroundOver : style.background;
		float left = 0, bottom = 0, top = 0;
		if (bg != null) {
			batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
			bg.draw(batch, getX(), getY(), getWidth(), getHeight());
			left = bg.getLeftWidth();
			bottom = bg.getBottomHeight();
			top = bg.getTopHeight();
		}
		String item = getSelection();
		if (item == null || style.font == null)
			return;
		BitmapFont font = style.font;
		Color fc = disabled && style.disabledFontColor != null ? style.disabledFontColor : style.fontColor;
		Color fontColor = new Color(font.getColor());
		if (fc != null)
			font.setColor(fc.r * c.r, fc.g * c.g, fc.b * c.b, fc.a * c.a * parentAlpha);
		font.draw(batch, item, getX() + left, getY() + bottom + (getHeight() - bottom - top + font.getCapHeight()) / 2);
		font.setColor(fontColor);
	}

	@Override
	public float getPrefWidth() {
		if (style == null || style.font == null)
			return 0;
		GlyphLayout layout = new GlyphLayout();
		float w = 0;
		for (String item : items) {
			layout.setText(style.font, item);
			w = Math.max(w, layout.width);
		}
		return style.background == null ? w : w + style.background.getLeftWidth() + style.background.getRightWidth();
	}

	@Override
	public float getPrefHeight() {
		if (style == null || style.font == null)
			return 0;
		float h = style.font.getCapHeight() - style.font.getDescent() * 2;
		return style.background == null ? h : h + style.background.getTopHeight() + style.background.getBottomHeight();
	}

	public static class SelectBoxStyle {
		public BitmapFont font;
		public Color fontColor = new Color(1, 1, 1, 1), overFontColor, disabledFontColor;
		public Drawable background, backgroundOver, backgroundOpen, backgroundDisabled;
		public ScrollPane.ScrollPaneStyle scrollStyle;
		public List.ListStyle listStyle;
	}
}
