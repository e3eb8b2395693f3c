/*
 * Drawable for B4A that hands all drawing and sizing to an inner NinePatchDrawable and keeps the
 * matching lgNinePatch wrapper so getNinePatch can return it. One of the Initialize methods must
 * run first; until then the inner drawable is null and the drawing and size members throw
 * NullPointerException.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgNinePatch;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;

@BA.ShortName("lgScn2DNinePatchDrawable")
public class lgNinePatchDrawable extends BaseDrawable
{
    protected NinePatchDrawable _9pdrw = null;
    protected lgNinePatch _lgNinePatch;
    
    public void Initialize() {
        this._9pdrw = new NinePatchDrawable();
        // The plain variant has no patch, so getNinePatch returns null until setNinePatch is
        // called.
        this._lgNinePatch = null;
    }
    public void Initialize2(lgNinePatch Patch) {
        this._9pdrw = new NinePatchDrawable(Patch.getInternalObject());
        this._lgNinePatch = Patch;
    }
    public void Initialize3(lgNinePatchDrawable PatchDrw) {
        this._9pdrw = new NinePatchDrawable(PatchDrw.getInternalObject());
        // The copied drawable may carry no patch; then the wrapper stays null instead of wrapping
        // null.
        if (_9pdrw.getPatch() == null) {
            this._lgNinePatch = null;
        } else {
            this._lgNinePatch = new lgNinePatch(_9pdrw.getPatch());
        }
    }
    public boolean IsInitialized() {
        return _9pdrw != null;
    }

    public void Draw(lgSpriteBatch Batch, float X, float Y, float Width, float Height) {
        this._9pdrw.draw(Batch.getInternalObject(), X, Y, Width, Height);
    }
    @BA.Hide
    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        this._9pdrw.draw(batch, x, y, width, height);
    }

    public lgNinePatch getNinePatch() {
        return this._lgNinePatch;
    }
    public void setNinePatch(lgNinePatch Patch) {
        this._lgNinePatch = Patch;
        // In libgdx, setPatch also resets the minimum size and border widths from the new patch,
        // replacing values set earlier through the setters below.
        this._9pdrw.setPatch(Patch.getInternalObject());
    }
    
    /**
     * These accessors override the BaseDrawable ones, so layout code reading this drawable gets
     * the inner drawable's sizes rather than the inherited fields.
     */
    public float getMinHeight() {
        return _9pdrw.getMinHeight();
    }
    public void setMinHeight(float MinHeight) {
        _9pdrw.setMinHeight(MinHeight);
    }
    public float getMinWidth() {
        return _9pdrw.getMinWidth();
    }
    public void setMinWidth(float MinWidth) {
        _9pdrw.setMinWidth(MinWidth);
    }
    public float getBottomHeight() {
        return _9pdrw.getBottomHeight();
    }
    public void setBottomHeight(float BottomHeight) {
        _9pdrw.setBottomHeight(BottomHeight);
    }
    public float getLeftWidth() {
        return _9pdrw.getLeftWidth();
    }
    public void setLeftWidth(float LeftWidth) {
        _9pdrw.setLeftWidth(LeftWidth);
    }
    public float getRightWidth() {
        return _9pdrw.getRightWidth();
    }
    public void setRightWidth(float RightWidth) {
        _9pdrw.setRightWidth(RightWidth);
    }
    public float getTopHeight() {
        return _9pdrw.getTopHeight();
    }
    public void setTopHeight(float TopHeight) {
        _9pdrw.setTopHeight(TopHeight);
    }

    public NinePatchDrawable getInternalObject() {
        return _9pdrw;
    }
}
