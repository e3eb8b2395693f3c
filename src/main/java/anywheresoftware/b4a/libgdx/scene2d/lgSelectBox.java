/*
 * Wraps a scene2d select box so it can be created, styled and drawn through the lgSpriteBatch and
 * lg style wrappers. Initialize must run first: it sets up the base with the event prefix, loads
 * the items and style, and attaches a change listener that reports each new selection as an event.
 * The nested style class fills a SelectBoxStyle from wrapper objects or copies one from another
 * style.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * SelectBox, which is a box with a single selection list that drops down.
 * The selected item is shown in the select box.
 */
@BA.ShortName("lgScn2DSelectBox")
public class lgSelectBox extends SelectBox {
	public void Initialize(final BA ba, String[] Items, lgSelectBoxStyle Style, String EvtPrefix) {
		super.Initialize(ba, EvtPrefix);
		super.Init(Items, Style);
		this.ba = ba;
		// The inherited click listener is set up with an empty prefix, so it is not tied to
		// EvtPrefix.
		clickListener.Initialize(ba, "");
		// Example: an EvtPrefix of "MyBox" gives the event name "mybox_changed".
		final String eventName = EvtPrefix.toLowerCase(BA.cul) + "_changed";
		final lgSelectBox selectBox = this;
		super.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// The event's two arguments are the new selection index and the selected item.
				ba.raiseEvent2(selectBox, false, eventName, false, selectBox.getSelectionIndex(), selectBox.getSelection());
			}
		});
	}


	@Override
	public boolean IsInitialized() {
		// Stays false while no style is set, even when the base reports initialized.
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


	@Override
	public lgSelectBoxStyle getStyle() {
		// Throws ClassCastException if a plain SelectBoxStyle was set through the hidden overload.
		return (lgSelectBoxStyle) super.getStyle();
	}


	public void setStyle(lgSelectBoxStyle Style) {
		super.setStyle(Style);
	}


	@Override
	@BA.Hide
	public void setStyle(SelectBoxStyle style) {
		super.setStyle(style);
	}


	public int getSelectedIndex() {
		return super.getSelectionIndex();
	}


	public void setSelectedIndex(int Index) {
		// Selects by position; SetSelection below selects by item text instead.
		super.setSelection(Index);
	}


	public void SetSelection(String Item) {
		super.setSelection(Item);
	}


	@Override
	@BA.Hide
	public void rotateBy(float amountInDegrees) {
		super.rotateBy(amountInDegrees);
	}


	@Override
	@BA.Hide
	public float getRotation() {
		return super.getRotation();
	}


	@Override
	@BA.Hide
	public void setRotation(float degrees) {
		super.setRotation(degrees);
	}


	@BA.ShortName("lgScn2DSelectBoxStyle")
	public static class lgSelectBoxStyle extends SelectBoxStyle {
		public void Initialize(lgBitmapFont Font, Color FontColor, Drawable Background, lgList.lgListStyle ListStyle, lgScrollPane.lgScrollPaneStyle ScrollPaneStyle) {
			// Stores the libgdx font held inside the wrapper; the open, hover and disabled
			// backgrounds and the disabled font color are left as they were.
			font = Font.getInternalObject();
			fontColor = FontColor;
			background = Background;
			listStyle = ListStyle;
			scrollStyle = ScrollPaneStyle;
		}


		public void Initialize2(lgSelectBoxStyle Style) {
			background = Style.background;
			backgroundOpen = Style.backgroundOpen;
			backgroundOver = Style.backgroundOver;
			backgroundDisabled = Style.backgroundDisabled;
			font = Style.font;
			if (Style.fontColor != null )
				fontColor = new Color(Style.fontColor);
			if (Style.disabledFontColor != null)	//the disabled color is shared, not copied
				disabledFontColor = Style.disabledFontColor;
			// Font, drawables and list and scroll styles are shared by reference with the source
			// style.
			listStyle = Style.listStyle;
			scrollStyle = Style.scrollStyle;
		}


		public void setFont(lgBitmapFont Font) {
			font = Font.getInternalObject();
		}


		public void setListStyle(lgList.lgListStyle Style) {
			listStyle = Style;
		}


		public void setScrollStyle(lgScrollPane.lgScrollPaneStyle Style) {
			scrollStyle = Style;
		}

	}


}
