/*
 * Scroll pane actor for B4A around one widget. Initialize runs the base initialization, hands
 * widget and style to the base Init, then prepares the flick-scroll and input listeners. Disabling
 * cancels and removes the flick-scroll listener, and enabling adds it back only when flick
 * scrolling is on. Drawing happens only while the pane is on a stage, and the style has helpers to
 * size the scrollbars.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

@BA.ShortName("lgScn2DScrollPane")
public class lgScrollPane extends ScrollPane
{
    //    Initializes lgScrollPane.
    //    Widget      - Needed.
    //    Style       - Needed.
    //    EvtPrefix   - The name to call when event is raised.
    public void Initialize(BA ba, Actor Widget, lgScrollPaneStyle Style, String EvtPrefix) {
        super.Initialize(ba, EvtPrefix);
        super.Init(Widget, Style);
        // The flick-scroll listener gets an empty prefix; InputListnr keeps the pane's prefix.
        flickScrollListener.Initialize(ba, "");
        InputListnr.Initialize(ba, EvtPrefix);
    }
    public boolean IsInitialized() {
        return super.IsInitialized() && super.getStyle() != null;
    }

    //    Draw operation
    public void Draw(lgSpriteBatch Batch, float ParentAlpha) {
        // Unlike the other actors, Draw goes through this class's own draw, so the stage check
        // below also applies here.
        this.draw(Batch.getInternalObject(), ParentAlpha);
    }
    //    Draws only when attached to a stage.
    @BA.Hide
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (super.getStage() != null) {
        	super.draw(batch, parentAlpha);
        }
    }
    
    public boolean getDisabled() {
        return disabled;
    }
    public void setDisabled(boolean Disabled) {
        // Acts only on a real change, so repeated calls with the same value neither cancel again
        // nor add the listener twice.
        if (disabled != Disabled) {
            disabled = Disabled;
            if (Disabled) {
                super.cancel();
                super.removeListener(flickScrollListener);
            } else if (flickScroll) {
                super.addListener(flickScrollListener);
            }
        }
    }

    @Override
    public lgScrollPaneStyle getStyle() {
        // Assumes the style is an lgScrollPaneStyle; a plain one set through the hidden overload
        // makes the cast throw ClassCastException.
        return (lgScrollPaneStyle)super.getStyle();
    }
    public void setStyle(lgScrollPaneStyle Style) {
        super.setStyle(Style);
    }
    @BA.Hide
    @Override
    public void setStyle(ScrollPaneStyle style) {
        super.setStyle(style);
    }
    @BA.Hide
    @Override
    public void addActor(Actor Actor) {
        super.addActor(Actor);
    }
    @BA.Hide
    @Override
    public void addActorAt(int index, Actor actor) {
        super.addActorAt(index, actor);
    }
    @BA.Hide
    @Override
    public void addActorBefore(Actor actorBefore, Actor actor) {
        super.addActorBefore(actorBefore, actor);
    }
    @BA.Hide
    @Override
    public void addActorAfter(Actor actorAfter, Actor actor) {
        super.addActorAfter(actorAfter, actor);
    }
    @Override
    public Actor getWidget() {
        return super.getWidget();
    }
    public void scrollToCenter(float x, float y, float width, float height) {
        // The two true arguments centre the given rectangle horizontally and vertically in the
        // visible area.
        super.scrollTo(x, y, width, height, true, true);
    }
    
    @BA.ShortName("lgScn2DScrollPaneStyle")
    public static class lgScrollPaneStyle extends ScrollPaneStyle {
        /**
         * corner is not set here, while Initialize2 copies it.
         */
        public void Initialize(Drawable Background, Drawable HScroll, Drawable HScrollKnob, Drawable VScroll, Drawable VScrollKnob) {
            this.background = Background;
            this.hScroll = HScroll;
            this.hScrollKnob = HScrollKnob;
            this.vScroll = VScroll;
            this.vScrollKnob = VScrollKnob;
        }
        public void Initialize2(lgScrollPaneStyle Style) {
            this.background = Style.background;
            this.hScroll = Style.hScroll;
            this.hScrollKnob = Style.hScrollKnob;
            this.vScroll = Style.vScroll;
            this.vScrollKnob = Style.vScrollKnob;
            this.corner = Style.corner;
        }
        /**
         * Width applies only to the vertical bar and its knob; e.g. SetScrollbarWidth(12) gives
         * vScroll and vScrollKnob a minimum width of 12.
         */
        public void SetScrollbarWidth(float Width) {
            if (vScroll != null)
                vScroll.setMinWidth(Width);
            if (vScrollKnob != null)
                vScrollKnob.setMinWidth(Width);
        }
        /**
         * Height applies only to the horizontal bar and its knob.
         */
        public void SetScrollbarHeight(float Height) {
            if (hScroll != null)
                hScroll.setMinHeight(Height);
            if (hScrollKnob != null)
                hScrollKnob.setMinHeight(Height);
        }
    }
}
