/*
 * Checks the graphics wrappers on a started host: batches draw textures, regions, sprites,
 * nine-patches and text, lgTextureRegion addresses pixels of the 425x100 sprites.png, lgBitmapFont
 * scales and colours text, and lgPixmap fills, blends and reports pixels. Draw counts come from
 * AndroidGL20.drawCalls taken around Begin and End in draws, so a batch that flushes once counts
 * as one call. Before each test start gives a fresh host with the texture and batch initialized,
 * and renders counts the LG render sub to check rendering on request.
 */
package anywheresoftware.b4a.libgdx.graphics;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.libgdx.GdxHost;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.*;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;

@RunWith(RobolectricTestRunner.class)
public class GraphicsTest {
	static int renders;
	GdxHost host;
	lgTexture tex = new lgTexture();
	lgSpriteBatch batch = new lgSpriteBatch();

	public static void _lg_render() {
		renders++;
	}

	@Before
	public void start() {
		host = GdxHost.start(GraphicsTest.class, "LG");
		tex.Initialize("gfx/sprites.png");
		batch.Initialize();
	}

	/** GL draw calls made by what runs between Begin and End. */
	int draws(Runnable r) {
		// End flushes the batch, so the difference includes that final flush.
		int n = AndroidGL20.drawCalls;
		batch.Begin();
		r.run();
		batch.End();
		return AndroidGL20.drawCalls - n;
	}

	static String box(lgTextureRegion r) {
		return r.getRegionX() + "," + r.getRegionY() + "," + r.getRegionWidth() + "," + r.getRegionHeight();
	}

	static lgPixmap px(int w, int h) {
		lgPixmap p = new lgPixmap();
		p.Initialize(w, h, lgPixmap.FORMAT_RGBA8888);
		return p;
	}

	@Test
	public void spriteBatchDrawsTexturesAndRegionsInOneCall() {
		lgTextureRegion r = new lgTextureRegion();
		r.InitializeWithTexture3(tex, 85, 0, 85, 100);
		Matrix4 m = new Matrix4().setToOrtho2D(0, 0, 100, 100);
		batch.setProjectionMatrix(m);
		// All four draws use the same texture, so they stay in one batch and flush as one call;
		// SetColorRGBA only tints later draws.
		assertEquals(1, draws(() -> {
			batch.DrawTex(r.getTexture(), 0, 0);
			batch.DrawTex2(tex, 0, 0, 10, 10);
			batch.DrawRegion2(r, 0, 0, 5, 5);
			batch.DrawRegion3(r, 0, 0, 1, 1, 5, 5, 2, 2, 90);
			batch.SetColorRGBA(1, 0, 0, 0.5f);
		}));
		SpriteBatch b = batch.getInternalObject();
		assertEquals(4, b.maxSpritesInBatch);
		assertEquals(new Color(1, 0, 0, 0.5f), b.getColor());
		assertEquals(m.toString(), b.getProjectionMatrix().toString());
		// Disposing the batch releases its one managed shader, and disposing the texture zeroes
		// its GL handle.
		int shaders = ShaderProgram.getNumManagedShaderPrograms();
		batch.dispose();
		tex.dispose();
		assertEquals(shaders - 1, ShaderProgram.getNumManagedShaderPrograms());
		assertEquals(0, tex.getInternalObject().getTextureObjectHandle());
	}

	@Test
	public void regionInitializersFlipAndScroll() {
		lgTextureRegion a = new lgTextureRegion(), b = new lgTextureRegion();
		a.Initialize();
		assertNull(a.getTexture());
		a.InitializeWithTexture(tex);
		assertEquals("0,0,425,100", box(a));
		a.InitializeWithTexture2(tex, 85, 50);
		assertEquals("0,0,85,50", box(a));
		// Fractions of the 425x100 texture: 0.2 and 0.4 give x 85 to 170, width 85, and 0.5 of 100
		// gives height 50.
		a.InitializeWithTexture4(tex, 0.2f, 0, 0.4f, 0.5f);
		assertEquals("85,0,85,50", box(a));
		b.InitializeWithRegion(a);
		assertEquals("85,0,85,50", box(b));
		// The offsets are relative to a, so x is 85 + 10 = 95.
		b.InitializeWithRegion2(a, 10, 5, 20, 30);
		assertEquals("95,5,20,30", box(b));
		b.Flip(true, false);
		assertTrue(b.IsFlipX() && !b.IsFlipY());
		// Flipping x makes u the right edge, 95 + 20 = 115 over the 425 width.
		assertEquals(115 / 425f, b.getU(), 1e-6);
		// Scroll adds its amount to u in texture coordinates.
		b.Scroll(0.1f, 0);
		assertEquals(115 / 425f + 0.1f, b.getU(), 1e-6);
	}

	@Test
	public void fontLoadsScalesMeasuresAndDrawsInAColour() {
		lgBitmapFont f = new lgBitmapFont();
		f.Initialize2(host.lg.Files().internal("gfx/bmfont_new.fnt"));
		float w = f.GetBounds("Score").Width, cap = f.getCapHeight();
		f.Scale(2);
		// Scale 2 doubles both the measured width and the cap height.
		assertEquals(2 * w, f.GetBounds("Score").Width, 0.01);
		assertEquals(2 * cap, f.getCapHeight(), 0.01);
		f.setColor(Color.RED);
		// Draw2 flushes once; the first vertex colour in the font cache is blue, and red is back
		// as the font's colour afterwards.
		assertEquals(1, draws(() -> f.Draw2(batch, "Score", 10, 50, Color.BLUE)));
		assertEquals(Color.BLUE.toFloatBits(), f.getInternalObject().getCache().getVertices()[2], 0);
		assertEquals(Color.RED, f.getInternalObject().getColor());
		f.dispose();
		// Disposing the font also disposes its page texture.
		assertEquals(0, f.getInternalObject().getRegion().getTexture().getTextureObjectHandle());
	}

	@Test
	public void spriteAndNinePatchDrawThroughTheBatch() {
		lgSprite s = new lgSprite();
		s.InitializeWithTexture(tex);
		lgNinePatch n = new lgNinePatch();
		n.InitializeWithTexture3(tex, 10, 10, 20, 20);
		assertEquals(1, draws(() -> {
			s.getInternalObject().draw(batch.getInternalObject());
			n.Draw(batch, 0, 0, 200, 300);
		}));
		// The sprite plus the nine patch pieces make ten sprites in the batch; the middle width is
		// 425 - 10 - 10 = 405.
		assertEquals(10, batch.getInternalObject().maxSpritesInBatch);
		assertEquals(425, s.getInternalObject().getWidth(), 0);
		assertEquals(405, n.getMiddleWidth(), 0);
	}

	@Test
	public void pixmapDrawsFillsAndGivesItsPixels() {
		// Four bytes per pixel over 4x2 gives 32 bytes; pixel 3,1 starts at (1 * 4 + 3) * 4 = 28,
		// so b[29] is its green byte, 0xff read as -1.
		lgPixmap p = px(4, 2);
		p.SetColor(Color.RED);
		p.Fill();
		p.SetColorRGBA8888(0x0000ffff);
		p.FillRectangle(0, 0, 2, 2);
		p.DrawPixel2(3, 1, 0x00ff00ff);
		// Pixel 2,0 is outside the 2x2 rectangle, so it keeps the red fill.
		assertEquals(0xff0000ff, p.getPixel(2, 0));
		assertEquals(0x0000ffff, p.getPixel(1, 1));
		byte[] b = p.getPixels();
		assertEquals(32, b.length);
		assertEquals(-1, b[29]);
	}

	@Test
	public void pixmapBlendingAndFilterSetOnceApplyToEveryPixmap() {
		lgPixmap src = px(2, 1);
		src.DrawPixel2(1, 0, -1);
		lgPixmap.setBlending(lgPixmap.BLENDING_None);
		lgPixmap.setFilter(lgPixmap.FILTER_NearestNeighbour);
		// With no blending and nearest filtering, the 2-pixel source stretched to 4 copies each
		// pixel twice: its empty pixel replaces the red at x 1, and the -1 pixel lands at x 2.
		for (lgPixmap p : new lgPixmap[] { px(4, 1), px(4, 1) }) {
			p.SetColor(Color.RED);
			p.Fill();
			p.DrawPixmap3(src, 0, 0, 2, 1, 0, 0, 4, 1);
			assertEquals(0, p.getPixel(1, 0));
			assertEquals(-1, p.getPixel(2, 0));
		}
		// Blending and filter are static, so they are set back for other tests.
		lgPixmap.setBlending(lgPixmap.BLENDING_SourceOver);
		lgPixmap.setFilter(lgPixmap.FILTER_BiLinear);
	}

	@Test
	public void polygonRegionFromAFileDrawnAsASprite() {
		lgTextureRegion r = new lgTextureRegion();
		r.InitializeWithTexture3(tex, 0, 0, 85, 100);
		lgPolygonRegion pr = new lgPolygonRegion();
		pr.Initialize(r, Gdx.files.internal("graphics/tri.psh"));
		// The three indices make a single triangle over the region's corners.
		assertArrayEquals(new float[] { 0, 0, 85, 0, 85, 100 }, pr.getVertices(), 0);
		assertEquals(3, pr.getTriangles().length);
		lgPolygonSprite s = new lgPolygonSprite();
		s.InitializeWithRegion(pr);
		s.SetColorRGBA(0, 1, 0, 1);
		assertEquals(Color.GREEN, s.getVertexColor());
		lgPolygonSpriteBatch pb = new lgPolygonSpriteBatch();
		pb.Initialize();
		int n = AndroidGL20.drawCalls;
		pb.Begin();
		s.Draw(pb);
		pb.End();
		// One polygon sprite between Begin and End makes exactly one GL draw call.
		assertEquals(n + 1, AndroidGL20.drawCalls);
	}

	@Test
	public void textureTakesItsDataFromACallersSubclass() {
		lgPixmap p = px(3, 2);
		List<String> calls = new ArrayList<String>();
		// The Texture constructor uploads at once, so consumePixmap runs once; disposePixmap false
		// leaves the pixmap with p.
		Texture t = new Texture(new lgTextureData() {
			public TextureDataType getType() { return DATATYPE_Pixmap; }
			public boolean isPrepared() { return true; }
			public void prepare() {}
			public Pixmap consumePixmap() { calls.add("consume"); return p.getInternalObject(); }
			public boolean disposePixmap() { return false; }
			public void consumeCustomData(int Target) {}
			public int getWidth() { return 3; }
			public int getHeight() { return 2; }
			public Pixmap.Format getFormat() { return lgPixmap.FORMAT_RGBA8888; }
			public boolean useMipMaps() { return false; }
			public boolean isManaged() { return false; }
		});
		assertEquals("[consume]", calls.toString());
		assertEquals(3, t.getWidth());
	}

	@Test
	public void glClearsAndGraphicsGivesSizeDeltaAndFramesOnRequest() {
		List<String> calls = new ArrayList<String>();
		GL20 gl = Gdx.gl;
		// The proxy records each GL call with its arguments and returns null; the real Gdx.gl is
		// put back before asserting.
		Gdx.gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(o, m, a) -> calls.add(m.getName() + Arrays.toString(a)) ? null : null);
		lgGL g = new lgGL();
		g.glClearColor(0, 0, 1, 1);
		g.glClear(lgGL.GL_COLOR_BUFFER_BIT);
		Gdx.gl = gl;
		assertEquals("[glClearColor[0.0, 0.0, 1.0, 1.0], glClear[16384]]", calls.toString());
		lgGraphics gr = host.lg.Graphics();
		assertTrue(gr.getWidth() > 0);
		assertEquals(host.view.getHeight(), gr.getHeight());
		// Frames run every 17 ms, so the delta time is about 0.017 s.
		assertEquals(0.017, gr.getDeltaTime(), 0.002);
		// With continuous rendering off, three frames render nothing, and one request gives
		// exactly one render.
		Gdx.graphics.setContinuousRendering(false);
		renders = 0;
		host.frames(3);
		gr.RequestRendering();
		host.frames(3);
		assertEquals(1, renders);
	}

	@Test
	public void splitDropsTheRemainderAndStartsAtTheRegionsCorner() {
		lgTextureRegion r = new lgTextureRegion();
		r.InitializeWithTexture3(tex, 5, 10, 100, 70);
		// Split cuts whole 32x32 tiles from the region's corner and drops the rest: 70/32 gives 2
		// rows, 100/32 gives 3 columns, and tile [1][2] starts at 5 + 64 = 69, 10 + 32 = 42;
		// 100/50 gives 2 columns, and a width of 101 gives none.
		lgTextureRegion[][] t = r.Split(32, 32);
		assertEquals(2, t.length);
		assertEquals(3, t[1].length);
		assertEquals("69,42,32,32", box(t[1][2]));
		assertEquals(2, r.Split(50, 35)[1].length);
		assertEquals(0, r.Split(101, 70)[0].length);
	}

	@Test
	public void fontScaleStaysUntilSetAgain() {
		lgBitmapFont f = new lgBitmapFont();
		f.Initialize2(Gdx.files.internal("gfx/bmfont_new.fnt"));
		float w = f.GetBounds("Hi").Width;
		f.Scale(2);
		draws(() -> f.Draw2(batch, "Hi", 0, 0, Color.WHITE));
		// The scale used for drawing doesn't linger: after Scale 1.5 both measurements are 1.5
		// times the base width.
		f.Scale(1.5f);
		assertEquals(1.5 * w, f.GetBounds("Hi").Width, 0.01);
		assertEquals(1.5 * w, f.GetBounds("Hi").Width, 0.01);
		f.Scale(1);
		assertEquals(w, f.GetBounds("Hi").Width, 0.01);
	}

	@Test
	public void pixmapInitializeAgainThrowsUntilDisposed() {
		lgPixmap p = px(2, 2);
		byte[] png = Gdx.files.internal("gfx/backdrop.png").readBytes();
		// Each initializer on an initialized pixmap throws the same message and leaves it 2 wide;
		// after dispose InitializeWithArray loads the 64-wide image.
		for (Runnable r : new Runnable[] { () -> p.Initialize(1, 1, lgPixmap.FORMAT_RGB888),
				() -> p.InitializeWithArray(png, 0, png.length), () -> p.InitializeWithFile(Gdx.files.internal("gfx/logo.png")) })
			try {
				r.run();
				fail();
			} catch (RuntimeException e) {
				assertEquals("Pixmap already initialized.", e.getMessage());
			}
		assertEquals(2, p.getWidth());
		p.dispose();
		p.InitializeWithArray(png, 0, png.length);
		assertEquals(64, p.getWidth());
	}
}
