/*
 * Image actor exposed to B4A with a drawable, scaling and alignment. Every Initialize variant ends
 * in InitializeWithDrawable3, which runs the base initialization, applies the drawable, scaling
 * and alignment, and then sizes the actor to its preferred size. The nine-patch, region and
 * texture variants first wrap their argument in a drawable. Drawing goes through the base image
 * drawing unless a Draw event name is set, in which case the event handler replaces it.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgNinePatch;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.graphics.lgTextureRegion;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;

@BA.ShortName("lgScn2DImage")
public class lgImage extends Image
{
    /**
     * The alignment values are distinct bits, so they can be added together, e.g. ALIGN_Top +
     * ALIGN_Left = 10 for the top-left corner.
     */
    public static final int ALIGN_Center = 1;
    public static final int ALIGN_Top = 2;
    public static final int ALIGN_Bottom = 4;
    public static final int ALIGN_Left = 8;
    public static final int ALIGN_Right = 16;
    public static final Scaling SCALING_Stretch = Scaling.stretch;
    public static final Scaling SCALING_StretchX = Scaling.stretchX;
    public static final Scaling SCALING_StretchY = Scaling.stretchY;
    public static final Scaling SCALING_Fill = Scaling.fill;
    public static final Scaling SCALING_FillX = Scaling.fillX;
    public static final Scaling SCALING_FillY = Scaling.fillY;
    public static final Scaling SCALING_Fit = Scaling.fit;
    public static final Scaling SCALING_None = Scaling.none;

    // Initializes lgImage
    public void Initialize(BA ba, String EvtPrefix) {
        // No drawable is set here; one can be supplied afterwards with the inherited setDrawable.
        InitializeWithDrawable3(ba, null, SCALING_Stretch, ALIGN_Center, EvtPrefix);
    }
    //    Initializes lgImage with a lgNinePatch drawable (lgNinePatchDrawable)
    public void Initialize2(BA ba, lgNinePatch Patch, String EvtPrefix) {
        lgNinePatchDrawable drw = new lgNinePatchDrawable();
        drw.Initialize2(Patch);
        InitializeWithDrawable3(ba, drw, SCALING_Stretch, ALIGN_Center, EvtPrefix);
    }
    // Initializes lgImage with a lgTextureRegion drawable (lgTextureRegionDrawable)
    public void Initialize3(BA ba, lgTextureRegion Region, String EvtPrefix) {
        lgTextureRegionDrawable drw = new lgTextureRegionDrawable();
        drw.Initialize2(Region);
        InitializeWithDrawable3(ba, drw, SCALING_Stretch, ALIGN_Center, EvtPrefix);
    }
    //    Initializes lgImage with a lgTexture drawable (lgTextureRegionDrawable)
    public void Initialize4(BA ba, lgTexture Texture, String EvtPrefix) {
        // The texture is first wrapped in a new region, since the drawable is built from a region
        // and not directly from a texture.
        lgTextureRegion region = new lgTextureRegion();
        region.InitializeWithTexture(Texture);
        lgTextureRegionDrawable drw = new lgTextureRegionDrawable();
        drw.Initialize2(region);
        InitializeWithDrawable3(ba, drw, SCALING_Stretch, ALIGN_Center, EvtPrefix);
    }

    //    Initializes lgImage with a drawable.
    public void InitializeWithDrawable(BA ba, Drawable Drawable, String EvtPrefix){
        InitializeWithDrawable3(ba, Drawable, SCALING_Stretch, ALIGN_Center, EvtPrefix);
    }
    //    Initializes lgImage with a drawable and scaling.
    public void InitializeWithDrawable2(BA ba, Drawable Drawable, Scaling Scaling, String EvtPrefix){
        InitializeWithDrawable3(ba, Drawable, Scaling, ALIGN_Center, EvtPrefix);
    }
    //    Initializes lgImage with a drawable, scaling and alignment.
    public void InitializeWithDrawable3(BA ba, Drawable Drawable, Scaling Scaling, int Alignment, String EvtPrefix){
        super.Initialize(ba, EvtPrefix);
        super.setDrawable(Drawable);
        super.setScaling(Scaling);
        super.setAlign(Alignment);
        // Width and height are set last so the preferred size reflects the drawable just applied;
        // moving them above setDrawable would size the actor from the previous drawable.
        super.setWidth(getPrefWidth());
        super.setHeight(getPrefHeight());
    }

    //    Draw operation
    public void Draw(lgSpriteBatch Batch, float ParentAlpha) {
        // Calls the base draw directly, not the override below, so the Draw event is never raised
        // from this path even when one is set.
        super.draw(Batch.getInternalObject(), ParentAlpha);
    }
    //    Raises the Draw event if one is set, otherwise draws normally.
    @BA.Hide
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // With a Draw event set, base drawing is skipped entirely and the handler gets the stage's
        // sprite batch instead of the batch argument, or null when the actor has no stage.
        if (_evtDraw.length() > 0) {
            if(super.Stage() != null)
                _ba.raiseEvent2(this, false, _evtDraw, true, super.Stage().getSpriteBatch(), parentAlpha);
            else
                _ba.raiseEvent2(this, false, _evtDraw, true, null, parentAlpha);
        } else {
            super.draw(batch, parentAlpha);
        }
    }

    /**
     * Exposes the inherited align field, which holds the last value given to setAlign, such as the
     * one from InitializeWithDrawable3.
     */
    public int getAlign() {
        return align;
    }
}
