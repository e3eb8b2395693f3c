/*
 * Wraps a libGDX Pixmap, an in-memory image, for the B4A runtime and forwards drawing and pixel
 * queries to it. Blending and filter are static, so one setting covers every wrapper. drawing()
 * copies them onto the pixmap before each shape or copy call, but Fill skips that step. Each
 * Initialize method refuses to run on a live pixmap. dispose releases the pixmap and clears the
 * field so the wrapper can be initialized again. Methods called while the field is null throw a
 * NullPointerException.
 */
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Blending;
import com.badlogic.gdx.graphics.Pixmap.Filter;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.utils.Disposable;

@BA.ShortName("lgPixmap")
public class lgPixmap implements Disposable {
	public static final Blending BLENDING_None = Pixmap.Blending.None;
	public static final Blending BLENDING_SourceOver = Pixmap.Blending.SourceOver;
	public static final Filter FILTER_BiLinear = Pixmap.Filter.BiLinear;
	public static final Filter FILTER_NearestNeighbour = Pixmap.Filter.NearestNeighbour;
	
	public static final Format FORMAT_Alpha = Pixmap.Format.Alpha;
	public static final Format FORMAT_Intensity = Pixmap.Format.Intensity;
	public static final Format FORMAT_LuminanceAlpha = Pixmap.Format.LuminanceAlpha;
	public static final Format FORMAT_RGB565 = Pixmap.Format.RGB565;
	public static final Format FORMAT_RGBA4444 = Pixmap.Format.RGBA4444;
	public static final Format FORMAT_RGB888 = Pixmap.Format.RGB888;
	public static final Format FORMAT_RGBA8888 = Pixmap.Format.RGBA8888;

	protected Pixmap _pixmap = null;
	/**
	 * This is static and shared by all lgPixmap instances, starting at SourceOver, so a change
	 * made from one wrapper affects the next draw on every other wrapper.
	 */
	private static Blending blending = Blending.SourceOver;
	/**
	 * Like blending, this is one shared value, starting at BiLinear, and it is applied in
	 * drawing().
	 */
	private static Filter filter = Filter.BiLinear;

	public lgPixmap() {
	}
	public lgPixmap(Pixmap Pixmap) {
		_pixmap = Pixmap;
	}
	
	public void Initialize(int Width, int Height, Format Format) {
		// Rather than replace a pixmap that was never disposed, this throws; call dispose first to
		// reuse the wrapper.
		if (IsInitialized()) throw new RuntimeException("Pixmap already initialized.");
		_pixmap = new Pixmap(Width,Height,Format);
	}

	public void InitializeWithArray(byte[] EncodedData, int Offset, int Len) {
		if (IsInitialized()) throw new RuntimeException("Pixmap already initialized.");
		// EncodedData holds an encoded image file, such as PNG bytes, and Offset and Len select
		// the bytes to decode.
		_pixmap = new Pixmap(EncodedData,Offset,Len);
	}
	
	public void InitializeWithFile(FileHandle File) {
		if (IsInitialized()) throw new RuntimeException("Pixmap already initialized.");
		_pixmap = new Pixmap(File);
	}
	
	public boolean IsInitialized() {
		return _pixmap != null;
	}

	public static Blending getBlending() {
		return blending;
	}

	public static void setBlending(Blending Blending) {
		blending = Blending;
	}

	public void DrawCircle(int X, int Y, int Radius) {
		drawing().drawCircle(X, Y, Radius);
	}
	public void DrawLine(int X, int Y, int X2, int Y2) {
		drawing().drawLine(X, Y, X2, Y2);
	}
	public void DrawPixel(int X, int Y) {
		drawing().drawPixel(X, Y);
	}
	public void DrawPixel2(int X, int Y, int Color) {
		// Color here is a packed RGBA8888 int, not a Color object.
		drawing().drawPixel(X, Y, Color);
	}
	public void DrawPixmap(lgPixmap Pixmap,int X, int Y) {
		// The source must be initialized. Blending and filter are applied to this pixmap, the
		// destination, not to the source.
		drawing().drawPixmap(Pixmap.getInternalObject(), X, Y);
	}
	public void DrawPixmap2(lgPixmap Pixmap,int X, int Y,int srcX, int srcY,int srcWidth, int srcHeight) {
		drawing().drawPixmap(Pixmap.getInternalObject(), X, Y, srcX, srcY, srcWidth, srcHeight);
	}
	public void DrawPixmap3(lgPixmap Pixmap,int srcX, int srcY,int srcWidth, int srcHeight,int dstX, int dstY,int dstWidth, int dstHeight) {
		// The source rectangle is scaled to fill the destination rectangle, and the shared filter
		// decides how pixels are sampled. For example, a 16x16 source drawn into 32x32 doubles
		// each side.
		drawing().drawPixmap(Pixmap.getInternalObject(), srcX, srcY, srcWidth, srcHeight, dstX, dstY, dstWidth, dstHeight);
	}
	public void DrawRectangle(int X, int Y,int Width, int Height ) {
		drawing().drawRectangle(X, Y, Width, Height);
	}
	public void Fill() {
		_pixmap.fill();
	}
	public void FillCircle(int X, int Y, int Radius) {
		drawing().fillCircle(X, Y, Radius);
	}
	public void FillRectangle(int X, int Y, int Width, int Height) {
		drawing().fillRectangle(X, Y, Width, Height);
	}
	public void FillTriangle(int X1, int Y1, int X2, int Y2, int X3, int Y3) {
		drawing().fillTriangle(X1, Y1, X2, Y2, X3, Y3);
	}
	public Format getFormat() {
		return _pixmap.getFormat();
	}
	public int getGLFormat() {
		return _pixmap.getGLFormat();
	}
	public int getGLInternalFormat() {
		return _pixmap.getGLInternalFormat();
	}
	public int getGLType() {
		return _pixmap.getGLType();
	}
	public int getHeight() {
		return _pixmap.getHeight();
	}
	public int getPixel(int X, int Y) {
		return _pixmap.getPixel(X, Y);
	}
	public byte[] getPixels() {
		// The pixels are in a direct buffer, which has no backing array: copy them.
		byte[] pixels = new byte[_pixmap.getPixels().capacity()];
		// Reading through a duplicate leaves the pixmap buffer's own position where it was. The
		// array is sized to the buffer's capacity, so a 64-byte buffer yields 64 bytes.
		_pixmap.getPixels().duplicate().get(pixels);
		return pixels;
	}
	public int getWidth() {
		return _pixmap.getWidth();
	}
	public void SetColor(Color Color) {
		_pixmap.setColor(Color);
	}
	public void SetColorRGBA(float R, float G, float B, float A) {
		_pixmap.setColor(R, G, B, A);
	}
	/**
	 * This takes the color packed into one int as RGBA8888, the same form DrawPixel2 uses.
	 */
	public void SetColorRGBA8888(int Color) {
		_pixmap.setColor(Color);
	}
	public static void setFilter(Filter Filter) {
		filter = Filter;
	}
	
	/**
	 * Blending and filter are per pixmap in libGDX; the wrapper's static ones are applied before drawing.
	 */
	private Pixmap drawing() {
		// These are set on every draw because another wrapper may have changed the static values
		// since this pixmap last drew.
		_pixmap.setBlending(blending);
		_pixmap.setFilter(filter);
		return _pixmap;
	}

	/**
	 * Releases all resources associated with this object.
	 */
	@Override
	public void dispose() {
		_pixmap.dispose();
		// Clearing the field makes IsInitialized report false so an Initialize method may run
		// again. A second dispose then throws a NullPointerException.
		_pixmap = null;
	}
	/**
	 * Returns the internal object.
	 */
	public Pixmap getInternalObject() {
		return _pixmap;
	}
}
