/*
 * Wraps a scene2d split pane holding two actors, with an lg style that holds only the handle
 * drawable. Initialize sets up the base, places both widgets with the orientation and style, and
 * sets up the inherited input listener with the same event prefix. Drawing happens only while the
 * pane belongs to a stage.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.SplitPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

@BA.ShortName("lgScn2DSplitPane")
public class lgSplitPane extends SplitPane {
	public void Initialize(BA ba, Actor FirstWidget, Actor SecondWidget, boolean Vertical, lgSplitPaneStyle Style, String EvtPrefix) {
		super.Initialize(ba, EvtPrefix);
		super.Init(FirstWidget, SecondWidget, Vertical, Style);
		InputListnr.Initialize(ba, EvtPrefix);
	}


	@Override
	public boolean IsInitialized() {
		return super.IsInitialized() && super.getStyle() != null;
	}


	@Override
	public void Draw(lgSpriteBatch Batch, float ParentAlpha) {
		// Calls this class's draw rather than super's, so the stage check below also applies here.
		draw(Batch.getInternalObject(), ParentAlpha);
	}


	@Override
	@BA.Hide
	public void draw(Batch batch, float parentAlpha) {
		if (super.getStage() != null)
			super.draw(batch, parentAlpha);
	}


	@Override
	public lgSplitPaneStyle getStyle() {
		return (lgSplitPaneStyle) super.getStyle();
	}


	public void setStyle(lgSplitPaneStyle Style) {
		super.setStyle(Style);
	}


	/**
	 * These getters return the base's fields directly, so they reflect the live values.
	 */
	public Actor getFirstWidget() {
		return firstWidget;
	}


	public Actor getSecondWidget() {
		return secondWidget;
	}


	public float getSplitAmount() {
		return splitAmount;
	}


	public float getMinSplitAmount() {
		return minAmount;
	}


	public float getMaxSplitAmount() {
		return maxAmount;
	}


	public boolean getVertical() {
		return vertical;
	}


	@Override
	@BA.Hide
	public void addActorAfter(Actor actorAfter, Actor actor) {
		/* not supported: does nothing */
	}


	@BA.ShortName("lgScn2DSplitPaneStyle")
	public static class lgSplitPaneStyle extends SplitPaneStyle {
		public void Initialize(Drawable Handle) {
			handle = Handle;
		}


		public void Initialize2(lgSplitPaneStyle Style) {
			// Shares the handle drawable, so the size setters below also resize the source style's
			// handle.
			handle = Style.handle;
		}


		public void setHorizontalHandleSize(float Width) {
			// With no handle drawable set, the call has no effect.
			if (handle != null)
				handle.setMinWidth(Width);

		}


		public void setVerticalHandleSize(float Height) {
			if (handle != null)
				handle.setMinHeight(Height);

		}

	}


}
