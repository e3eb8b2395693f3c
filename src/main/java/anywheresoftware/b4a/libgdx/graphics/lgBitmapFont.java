package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

/**
 * Wraps a libGDX BitmapFont. It holds its page textures, so dispose must be called when it is no
 * longer needed.
 */
@BA.ShortName("lgBitmapFont")
public class lgBitmapFont {
	protected BitmapFont _font = null;
	/**
	 * GetBounds reuses this one layout on every call. Each result is copied into a new TextBounds,
	 * so a later call does not change bounds that were already returned.
	 */
	private final GlyphLayout layout = new GlyphLayout();

	/**
	 * Size of a text as returned by GetBounds.
	 */
	@BA.ShortName("lgTextBounds")
	public static class TextBounds {
		public float Width;
		public float Height;
	}

	public lgBitmapFont() {}

	public lgBitmapFont(BitmapFont Font) {
		_font = Font;
	}

	/**
	 * Loads a BMFont file (.fnt); its page images are looked up next to it. Needs a GL context.
	 */
	public void Initialize2(FileHandle FontFile) {
		_font = new BitmapFont(FontFile);
	}

	public boolean IsInitialized() {
		return _font != null;
	}

	/**
	 * Sets the font's scale (not a relative change). It applies to all later drawing, bounds and
	 * cap height until it is set again.
	 */
	public void Scale(float Scale) {
		_font.getData().setScale(Scale);
	}

	/**
	 * Width and height of a text at the current scale.
	 */
	public TextBounds GetBounds(CharSequence Text) {
		// Measured at the scale set at this moment. A later Scale call changes only later
		// measurements.
		layout.setText(_font, Text);
		TextBounds bounds = new TextBounds();
		bounds.Width = layout.width;
		bounds.Height = layout.height;
		return bounds;
	}

	/**
	 * Height of a capital letter at the current scale.
	 */
	public float getCapHeight() {
		return _font.getCapHeight();
	}

	public void setColor(Color Color) {
		_font.setColor(Color);
	}

	/**
	 * Draws Text with its top left at X/Y in the given colour. The font's own colour is kept.
	 */
	public void Draw2(lgSpriteBatch Batch, CharSequence Text, float X, float Y, Color Color) {
		// A copy is needed because getColor returns the font's own Color, and setColor overwrites
		// that object in place. Without cpy, the restore below would put back the new colour.
		Color fontColor = _font.getColor().cpy();
		_font.setColor(Color);
		_font.draw(Batch.getInternalObject(), Text, X, Y);
		// Restores the font's own colour even though the text was drawn in Color.
		_font.setColor(fontColor);
	}

	public void dispose() {
		_font.dispose();
	}

	public BitmapFont getInternalObject() {
		return _font;
	}
}
