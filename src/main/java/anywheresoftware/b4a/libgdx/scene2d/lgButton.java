/*
 * Extends the scene2d Button for B4A code and turns each ChangeEvent into a lower-cased
 * "<prefix>_click" event whose single argument is the checked state. Initialize2 removes any
 * listener installed by an earlier call before adding a new one, so reinitializing does not raise
 * the event twice. The size is taken from the style's preferred size. A nested style class copies
 * and resizes the drawables.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

@BA.ShortName("lgScn2DButton")
public class lgButton extends Button {
	/**
	 * Kept so a later Initialize2 can remove it; it is null until the first initialization.
	 */
	private ChangeListener changeListener = null;
	public void Initialize(final BA ba, lgButtonStyle Style, final String EvtPrefix) {
		Initialize2(ba, Style, null, EvtPrefix);
	}
	public void Initialize2(final BA ba, lgButtonStyle Style, Actor Actor, final String EvtPrefix) {
		if (changeListener != null)
			super.removeListener(changeListener);
		
		super.Initialize(ba, EvtPrefix);
		this.clickListener.Initialize(ba, "");
		// Only a non-null Actor is added as content; Initialize passes null, giving a button with
		// no content.
		if (Actor != null)
			super.add(Actor);

		super.setStyle(Style);
		// Must come after setStyle, because the preferred width and height are computed from the
		// style's drawables.
		super.setWidth(getPrefWidth());
		super.setHeight(getPrefHeight());
		// For a prefix such as "Btn" the raised event is "btn_click"; lower-casing uses BA.cul.
		final String eventName = EvtPrefix.toLowerCase(BA.cul) + "_click";
		final lgButton button = this;
		changeListener = new ChangeListener() {

			@Override
			public final void changed(ChangeEvent event, Actor actor) {
				// The sender is this button, and the only argument is its checked state after the
				// change.
				ba.raiseEvent2(button, false, eventName, false, button.isChecked());
				
			}
		};
		super.addListener(changeListener);
	}
	public boolean IsInitialized() {
		// A button whose style was never set counts as uninitialized even if the base
		// initialization ran.
		return super.IsInitialized() && super.getStyle() != null;
	}
	public void Draw(lgSpriteBatch Batch, float ParentAlpha) {
		super.draw(Batch.getInternalObject(), ParentAlpha);
	}
	@BA.Hide
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	public lgButtonStyle getStyle() {
		return (lgButtonStyle) super.getStyle();
	}
	public void setStyle(lgButtonStyle Style) {
		super.setStyle(Style);
	}
	@BA.Hide
	public void setStyle(Button.ButtonStyle style) {
		super.setStyle(style);
	}
	public boolean getChecked() {
		return super.isChecked();
	}
	public boolean getDisabled() {
		return super.isDisabled();
	}
	/**
	 * The background accessors are hidden from B4A: the getter always returns null and the setter
	 * ignores its argument.
	 */
	@BA.Hide
	public Drawable getBackground() {
		return null;
	}
	@BA.Hide
	public void setBackground(Drawable background) {}
	
	@BA.ShortName("lgScn2DButtonStyle")
	public static class lgButtonStyle extends Button.ButtonStyle {
		public void Initialize(Drawable Up, Drawable Down) {
			this.up = Up;
			this.down = Down;
		}
		/**
		 * Copies the ten listed fields one by one from Style; any other fields on this object keep
		 * their current values.
		 */
		public void Initialize2(lgButtonStyle Style) {
			this.up = Style.up;
			this.down = Style.down;
			this.over = Style.over;
			this.checked = Style.checked;
			this.checkedOver = Style.checkedOver;
			this.disabled = Style.disabled;
			this.pressedOffsetX = Style.pressedOffsetX;
			this.pressedOffsetY = Style.pressedOffsetY;
			this.unpressedOffsetX = Style.unpressedOffsetX;
			this.unpressedOffsetY = Style.unpressedOffsetY; 
		}
		/**
		 * Changes the minimum size of only the up, down, checked and disabled drawables, leaving
		 * over and checkedOver as they are. It mutates the drawable objects themselves, so
		 * anything else sharing them is resized too.
		 */
		public void SetDrawableSize(float Width, float Height) {
			if (this.up != null) {
				this.up.setMinWidth(Width);
				this.up.setMinHeight(Height);
			}
			if (this.down != null) {
				this.down.setMinWidth(Width);
				this.down.setMinHeight(Height);
			}
			if (this.checked != null) {
				this.checked.setMinWidth(Width);
				this.checked.setMinHeight(Height);
			}
			if (this.disabled != null) {
				this.disabled.setMinWidth(Width);
				this.disabled.setMinHeight(Height);
			}
		}
	}
}
