/*
 * Text label actor for B4A. Initialize sets the optional text and the style, then sizes the label
 * to its preferred size; lgLabelStyle builds or copies the font and colour the label needs.
 * setText can repack the label after each change when AutoPack is on. Hidden overrides keep base
 * signatures out of the B4A API while the capitalised variants expose the same calls.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

@BA.ShortName("lgScn2DLabel")
public class lgLabel extends Label
{
    public static final int ALIGN_Center = 1;
    public static final int ALIGN_Top = 2;
    public static final int ALIGN_Bottom = 4;
    public static final int ALIGN_Left = 8;
    public static final int ALIGN_Right = 16;
    
    //    Initializes lgLabel
    public void Initialize(BA ba, CharSequence Text, lgLabelStyle Style, String EvtPrefix) {
        super.Initialize(ba, EvtPrefix);
        // A null Text keeps whatever text the base label already has.
        if (Text != null)
            super.setText(Text);
        super.setStyle(Style);
        // Sizing comes after text and style because the preferred size depends on both.
        super.setSize(getPrefWidth(), getPrefHeight());
    }
    public boolean IsInitialized() {
        // A label only counts as initialized once it also has a style.
        return super.IsInitialized() && super.getStyle() != null;
    }

    //    Draw operation
    public void Draw(lgSpriteBatch Batch, float ParentAlpha) {
        super.draw(Batch.getInternalObject(), ParentAlpha);
    }
    //    Raises the Draw event if one is set, otherwise draws normally.
    @BA.Hide
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // As with the image actor, a set Draw event replaces drawing and receives the stage's
        // sprite batch, or null without a stage.
        if (_evtDraw.length() > 0) {
            if(super.Stage() != null)
                _ba.raiseEvent2(this, false, _evtDraw, true, super.Stage().getSpriteBatch(), parentAlpha);
            else
                _ba.raiseEvent2(this, false, _evtDraw, true, null, parentAlpha);
        } else {
            super.draw(batch, parentAlpha);
        }
    }

    @Override
    public lgLabelStyle getStyle() {
        // Assumes the style is an lgLabelStyle; a plain LabelStyle given through the hidden
        // setStyle makes this cast throw ClassCastException.
        return (lgLabelStyle)super.getStyle();
    }
    public void setStyle(lgLabelStyle Style) {
        super.setStyle(Style);
    }
    @BA.Hide
    @Override
    public void setStyle(LabelStyle style) {
        super.setStyle(style);
    }

    public void SetAlignment2(int Alignment) {
        super.setAlignment(Alignment);
    }
    @BA.Hide
    @Override
    public void setAlignment(int wrapAlign) {
        super.setAlignment(wrapAlign);
    }
    
    public void SetFontScale2(float FontScale) {
        super.setFontScale(FontScale);
    }
    @BA.Hide
    @Override
    public void setFontScale(float fontScale) {
        super.setFontScale(fontScale);
    }

    private boolean autoPack = false;
    public boolean getAutoPack() {
        return autoPack;
    }
    public void setAutoPack(boolean AutoPack) {
        autoPack = AutoPack;
    }

    public void setText(CharSequence NewText) {
        super.setText(NewText);
        // With AutoPack on, pack resizes the label to fit the new text; Initialize calls the base
        // setText, so it never repacks.
        if (autoPack) {
            super.pack();
        }
    }
    public void SetString(Object Obj) {
        // Obj must not be null, as toString is called on it.
        this.setText(Obj.toString());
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

    @BA.ShortName("lgScn2DLabelStyle")
    public static class lgLabelStyle extends LabelStyle {
        public void Initialize(lgBitmapFont Font, Color FontColor) {
            this.font = Font.getInternalObject();
            this.fontColor = FontColor;
        }
        /**
         * Shares the font but copies the colour, so later changes to one style's colour leave the
         * other alone; a null source colour leaves this style's colour unchanged.
         */
        public void Initialize2(lgLabelStyle Style) {
            this.font = Style.font;
            if (Style.fontColor != null) {
                this.fontColor = new Color(Style.fontColor);
            }
        }
        public void setFont(lgBitmapFont Font) {
            this.font = Font.getInternalObject();
        }
    }
}
