/*
 * List actor of strings for B4A. Initialize runs the base initialization, fills the list with the
 * items and style, sets the inherited InputListnr to the same prefix, and registers a change
 * listener that raises the prefix's _changed event with the selected index and selection.
 * lgListStyle builds or copies the font, the selected and unselected colours and the selection
 * drawable.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

@BA.ShortName("lgScn2DList")
public class lgList extends List
{
    //    Initializes lgList
    public void Initialize(BA ba, String[] Items, lgListStyle Style, String EvtPrefix) {
        super.Initialize(ba, EvtPrefix);
        super.Init(Items, Style);
        InputListnr.Initialize(ba, EvtPrefix);
        // The event name is lowercased with BA.cul, e.g. prefix "Fruits" gives "fruits_changed".
        final String eventName = EvtPrefix.toLowerCase(BA.cul) + "_changed";
        // Captures this under a plain name so the anonymous listener can pass the list as event
        // sender.
        final lgList list = this;
        super.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                // Index and selection are read when the change fires, so the handler sees the new
                // selection.
                ba.raiseEvent2(list, false, eventName, false, list.getSelectedIndex(), list.getSelection());
            }
        });
    }
    public boolean IsInitialized() {
        // A list only counts as initialized once it also has a style.
        return super.IsInitialized() && super.getStyle() != null;
    }

    //    Draw operation
    public void Draw(lgSpriteBatch Batch, float ParentAlpha) {
        super.draw(Batch.getInternalObject(), ParentAlpha);
    }
    @BA.Hide
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
    
    @Override
    public lgListStyle getStyle() {
        return (lgListStyle)super.getStyle();
    }
    public void setStyle(lgListStyle Style) {
        super.setStyle(Style);
    }
    @BA.Hide
    @Override
    public void setStyle(ListStyle style) {
        super.setStyle(style);
    }

    public boolean getSelectable(){
        return super.isSelectable();
    }

    public int SetSelection(String Item){
        // Returns whatever int the base setSelection gives for the item.
        return super.setSelection(Item);
    }

    @BA.Hide
    @Override
    public void rotateBy(float amountInDegrees) {
        super.rotateBy(amountInDegrees);
    }

    @BA.Hide
    @Override
    public float getRotation() {
        return super.getRotation();
    }

    @BA.Hide
    @Override
    public void setRotation(float degrees) {
        super.setRotation(degrees);
    }

    @BA.ShortName("lgScn2DListStyle")
    public static class lgListStyle extends ListStyle {
        public void Initialize(lgBitmapFont Font, Color FontColorSelected, Color FontColorUnselected, Drawable Selection) {
            this.font = Font.getInternalObject();
            this.fontColorSelected = FontColorSelected;
            this.fontColorUnselected = FontColorUnselected;
            this.selection = Selection;
        }
        /**
         * Font and selection drawable are shared with the source style; both colours are copied,
         * and a null source colour leaves this style's colour as it was.
         */
        public void Initialize2(lgListStyle Style) {
            this.font = Style.font;
            if (Style.fontColorSelected != null) {
                this.fontColorSelected = new Color(Style.fontColorSelected);
            }
            if (Style.fontColorUnselected != null) {
                this.fontColorUnselected = new Color(Style.fontColorUnselected);
            }
            this.selection = Style.selection;
        }
        public void setFont(lgBitmapFont Font) {
            this.font = Font.getInternalObject();
        }
    }
}
