/*
 * Robolectric tests of the scene2d widget wrappers and drawables: buttons and button groups,
 * images, labels, lists and select boxes, progress bars and sliders, scroll panes and split panes.
 * start() sets up the host, a stage in st and the 64x64 texture tex that drw() and the images use.
 * drag() turns stage coordinates into screen touches with y down on the 414-pixel-high view.
 * Widget events reach the static _prefix_event methods and are appended as strings to
 * GdxHost.events, which ev() returns for comparison. _lg_render only draws st, so frames run no
 * actions.
 */
package anywheresoftware.b4a.libgdx.scene2d;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import anywheresoftware.b4a.libgdx.GdxHost;
import anywheresoftware.b4a.libgdx.lgGdx;
import anywheresoftware.b4a.libgdx.graphics.*;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class lgWidgetsTest {
	static GdxHost host;
	static lgStage st;
	static lgTexture tex;

	public static void _lg_render() {
		if (st != null)
			st.Draw();
	}

	/**
	 * Appends any value as a string, so booleans and floats read as true and 50.0.
	 */
	static void ev(Object s) {
		GdxHost.events.add("" + s);
	}

	static String ev() {
		return GdxHost.events.toString();
	}

	/**
	 * Receives the button's checked state after each click, so alternate clicks give true and
	 * false.
	 */
	public static void _b_click(boolean c) {
		ev(c);
	}

	/**
	 * Changed of a list or a select box gives the index and the item, which are recorded joined,
	 * as in "1b".
	 */
	public static void _l_changed(int i, String s) {
		ev(i + s);
	}

	public static void _sp_touchdown(float x, float y, int p) {
		ev("sp");
	}

	public static void _l_touchdown(float x, float y, int p) {
		ev("l");
	}

	public static void _s_changed(float v) {
		ev(v);
	}

	/**
	 * Records whether the batch passed to the draw event is the stage's own batch; _lbl_draw
	 * records the same for labels.
	 */
	public static void _img_draw(lgSpriteBatch b, float a) {
		ev(b.getInternalObject() == st.getInternalObject().getBatch());
	}

	public static void _lbl_draw(lgSpriteBatch b, float a) {
		_img_draw(b, a);
	}

	/**
	 * The stage is cleared before the host starts, so _lg_render has nothing to draw until the new
	 * stage exists.
	 */
	static void start() {
		st = null;
		host = GdxHost.start(lgWidgetsTest.class, "LG");
		st = new lgStage();
		st.Initialize(host.ba, "ST");
		tex = new lgTexture();
		tex.Initialize("gfx/backdrop.png");
	}

	/**
	 * A drawable of the whole texture tex, with a minimum size of its 64 pixels.
	 */
	static lgTextureRegionDrawable drw() {
		lgTextureRegion r = new lgTextureRegion();
		r.InitializeWithTexture(tex);
		lgTextureRegionDrawable d = new lgTextureRegionDrawable();
		d.Initialize2(r);
		return d;
	}

	static lgBitmapFont font() {
		lgBitmapFont f = new lgBitmapFont();
		f.Initialize2(lgGdx.Files.internal("gfx/bmfont_new.fnt"));
		return f;
	}

	/** Drags from x,y (stage coordinates) by dx,dy. */
	static void drag(float x, float y, float dx, float dy) {
		// y is flipped for the screen; a drag with dx and dy of 0 is a plain click.
		host.touch(ACTION_DOWN, x, 414 - y);
		host.touch(ACTION_MOVE, x + dx, 414 - y - dy);
		host.touch(ACTION_UP, x + dx, 414 - y - dy);
	}

	static lgButton button(float x) {
		lgButton.lgButtonStyle s = new lgButton.lgButtonStyle();
		s.Initialize(drw(), drw());
		lgButton b = new lgButton();
		b.Initialize(host.ba, s, "B");
		// again: still one event a change
		b.Initialize(host.ba, s, "B");
		b.setX(x);
		st.AddActor(b);
		return b;
	}

	@Test
	public void buttonRaisesClickOncePerChangeAndGroupLimitsChecks() {
		start();
		lgButton b1 = button(0), b2 = button(70), b3 = button(140);
		// Buttons are 64 wide at x 0, 70 and 140, so clicks at x 10, 80 and 150 hit b1, b2 and b3.
		drag(10, 10, 0, 0);
		drag(10, 10, 0, 0);
		// Two clicks on b1 check and then uncheck it, each raising one event even though the
		// button was initialized twice.
		assertEquals("[true, false]", ev());
		lgButtonGroup g = new lgButtonGroup();
		g.Initialize(b1, b2, b3);
		// b1 was unchecked again, so the group starts with none checked.
		assertNull(g.Checked());
		drag(80, 10, 0, 0);
		drag(80, 10, 0, 0);
		// b2 is checked and then unchecked, and then b3 is checked, adding true, false, true.
		drag(150, 10, 0, 0);
		assertSame(b3, g.Checked());
		g.setMaxCheckCount(2);
		drag(10, 10, 0, 0);
		// With room for two checked buttons, checking b1 keeps b3 checked.
		assertEquals(java.util.Arrays.asList(b1, b3), g.getCheckedButtonsList().getObject());
		assertEquals("[true, false, true, false, true, true]", ev());
		g.Remove(b1);
		assertEquals(2, g.getButtonsList().getSize());
	}

	@Test
	public void imageInitializersScalingAlignmentAndDrawEvent() {
		start();
		lgImage i = new lgImage();
		i.Initialize(host.ba, "I");
		assertEquals(0, i.getWidth(), 0);
		lgNinePatch np = new lgNinePatch();
		np.InitializeWithTexture3(tex, 4, 4, 4, 4);
		i.Initialize2(host.ba, np, "I");
		// A nine-patch over the texture gives the image the texture's 64-pixel width.
		assertEquals(64, i.getWidth(), 0);
		lgTextureRegion r = new lgTextureRegion();
		r.InitializeWithTexture3(tex, 0, 0, 32, 16);
		i.Initialize3(host.ba, r, "I");
		assertEquals(16, i.getHeight(), 0);
		i.InitializeWithDrawable3(host.ba, drw(), lgImage.SCALING_Fit, lgImage.ALIGN_Top | lgImage.ALIGN_Right, "I");
		i.setSize(200, 300);
		i.validate();
		// Fit scales the 64x64 drawable to 200x200 inside the 200x300 actor, and top alignment
		// puts it at y 300 - 200 = 100.
		assertEquals(300 - 200, i.getImageY(), 0);
		i.InitializeWithDrawable2(host.ba, drw(), lgImage.SCALING_None, "IMG");
		i.setSize(200, 300);
		i.validate();
		// With no scaling and the default centring, x is (200 - 64) / 2 = 68.
		assertEquals(68, i.getImageX(), 0);
		st.AddActor(i);
		host.frames(1);
		// Once the image is on the stage, its draw event (prefix IMG) received the stage's batch.
		assertEquals("[true]", ev());
	}

	/** Records the x of the first glyph drawn. */
	static class Rec extends SpriteBatch {
		float x;

		public void draw(Texture t, float[] v, int o, int n) {
			x = v[o];
		}
	}

	@Test
	public void labelTextAlignmentScaleAutoPackAndDrawEvent() {
		start();
		lgLabel.lgLabelStyle s = new lgLabel.lgLabelStyle();
		lgBitmapFont f = font();
		s.Initialize(f, Color.WHITE);
		lgLabel l = new lgLabel();
		l.Initialize(host.ba, "ab", s, "LBL");
		float w = l.getWidth();
		l.setText("abab");
		// Without auto pack the width stays that of "ab".
		assertEquals(w, l.getWidth(), 0);
		l.setAutoPack(true);
		l.SetString("abab");
		// With auto pack on, setting the text resizes the label to the font's bounds.
		assertEquals(f.GetBounds("abab").Width, l.getWidth(), 0);
		l.SetFontScale2(2);
		l.setText("abab");
		w = l.getWidth();
		// Font scale 2 doubles the packed width, within a pixel.
		assertEquals(2 * f.GetBounds("abab").Width, w, 1);
		l.setWidth(200);
		Rec rec = new Rec();
		l.Draw(new lgSpriteBatch(rec), 1);
		// Left-aligned by default, the first glyph starts near x 0 of the 200-wide label.
		assertTrue(rec.x < 5);
		l.SetAlignment2(lgLabel.ALIGN_Right);
		l.Draw(new lgSpriteBatch(rec), 1);
		// Right alignment moves the text to end at 200, so it starts at 200 - w, within 3.
		assertEquals(200 - w, rec.x, 3);
		st.AddActor(l);
		host.frames(1);
		assertEquals("[true]", ev());
	}

	@Test
	public void listAndSelectBoxRaiseChangedWithIndexAndItem() {
		start();
		String[] items = {"a", "b", "c"};
		lgList.lgListStyle ls = new lgList.lgListStyle();
		ls.Initialize(font(), Color.WHITE, Color.GRAY, drw());
		lgList l = new lgList();
		l.Initialize(host.ba, items, ls, "L");
		st.AddActor(l);
		float h = l.getItemHeight();
		// Items are stacked from the top of the 3h-high list at the origin, so y 1.5h is the
		// middle row: b at index 1.
		drag(2, h * 1.5f, 0, 0);
		lgSelectBox.lgSelectBoxStyle ss = new lgSelectBox.lgSelectBoxStyle();
		ss.Initialize(font(), Color.WHITE, null, ls, null);
		lgSelectBox sb = new lgSelectBox();
		sb.Initialize(host.ba, items, ss, "L");
		sb.setPosition(100, 300);
		st.AddActor(sb);
		// The first touch on the select box at (100, 300) opens its list below it; y 300 - 2.5h is
		// the middle of the third row, c.
		drag(102, 302, 0, 0);
		drag(102, 300 - h * 2.5f, 0, 0);
		assertEquals("[1b, l, l, 2c]", ev());
	}

	@Test
	public void progressBarAndSliderValuesAndDragging() {
		start();
		lgProgressBar.lgProgressBarStyle ps = new lgProgressBar.lgProgressBarStyle();
		ps.Initialize(drw(), drw());
		lgProgressBar p = new lgProgressBar();
		p.Initialize(host.ba, 0, 10, 0.5f, false, ps, "P");
		// Values snap to the step of 0.5: 3.3 rounds to 3.5 and returns true for the change, while
		// 3.4 also rounds to 3.5 and returns false.
		assertTrue(p.SetValue(3.3f));
		assertFalse(p.SetValue(3.4f));
		assertEquals(3.5f, p.getValue(), 0);
		p.SetValue(20);
		p.setRange(0, 5);
		// 20 is clamped to 10, and then narrowing the range clamps it to 5.
		assertEquals(5, p.getValue(), 0);
		lgSlider.lgSliderStyle ss = new lgSlider.lgSliderStyle();
		ss.Initialize(drw(), drw());
		lgSlider s = new lgSlider();
		s.Initialize(host.ba, 0, 100, 1, false, ss, "S");
		st.AddActor(s);
		// 140 wide, knob 64: its centre runs from 32 to 108
		drag(32, 30, 38, 0);
		// Moving the knob centre by 38 of its 76-pixel run gives half of 0..100; the touch down at
		// 32 leaves the value at 0 and raises nothing.
		assertEquals("[50.0]", ev());
		assertEquals(50, s.getValue(), 0);
	}

	@Test
	public void scrollPaneScrollsUnlessDisabledAndSplitPaneKeepsLimits() {
		start();
		lgTextureRegionDrawable d = drw();
		d.setMinHeight(600);
		lgImage i = new lgImage();
		i.InitializeWithDrawable(host.ba, d, "I");
		lgScrollPane sp = new lgScrollPane();
		sp.Initialize(host.ba, i, new lgScrollPane.lgScrollPaneStyle(), "SP");
		st.AddActor(sp);
		// Dragging the 600-high content up by 100 scrolls it by 100, and the pane's touchdown
		// records "sp".
		drag(75, 40, 0, 100);
		assertEquals(100, sp.getScrollY(), 0.1);
		assertEquals("[sp]", ev());
		sp.setDisabled(true);
		drag(75, 40, 0, 100);
		// While disabled, the pane ignores the drag.
		assertEquals(100, sp.getScrollY(), 0.1);
		sp.setDisabled(false);
		drag(75, 40, 0, 100);
		sp.setDisabled(true);
		sp.setFlickScroll(false);
		sp.setDisabled(false);
		drag(75, 40, 0, 100);
		// The end value of 200 is the first drag's 100 plus 100 from one more drag.
		assertEquals(200, sp.getScrollY(), 0.1);
		sp.remove();
		lgSplitPane.lgSplitPaneStyle ss = new lgSplitPane.lgSplitPaneStyle();
		ss.Initialize(drw());
		ss.setHorizontalHandleSize(10);
		lgImage a = new lgImage(), b = new lgImage();
		a.Initialize4(host.ba, tex, "A");
		b.Initialize4(host.ba, tex, "B");
		lgSplitPane p = new lgSplitPane();
		p.Initialize(host.ba, a, b, false, ss, "SP");
		p.setWidth(210);
		p.setMaxSplitAmount(0.7f);
		p.setSplitAmount(0.9f);
		// The split amount is clamped to the maximum that was set.
		assertEquals(0.7f, p.getSplitAmount(), 0);
		p.setMinSplitAmount(0.3f);
		// 0 is raised to the minimum of 0.3.
		p.setSplitAmount(0);
		st.AddActor(p);
		host.frames(1);
		// Of the 210 width, the handle takes 10 and the widgets share 200, so at 0.3 the handle
		// spans x 60 to 70; x 65 grabs it, and moving 40 puts it at 100, an amount of 100 / 200 =
		// 0.5.
		drag(65, 30, 40, 0);
		assertEquals(0.5f, p.getSplitAmount(), 0);
		p.validate();
		// The second widget starts after the first widget's 100 and the 10-pixel handle.
		assertEquals(110, b.getX(), 0);
	}

	@Test
	public void drawablesDrawAndSize() {
		start();
		lgNinePatch np = new lgNinePatch();
		np.InitializeWithTexture3(tex, 4, 4, 4, 4);
		lgNinePatchDrawable nd = new lgNinePatchDrawable();
		nd.Initialize2(np);
		lgSpriteDrawable sd = new lgSpriteDrawable();
		sd.Initialize4(tex);
		lgTextureRegionDrawable rd = drw();
		// Both drawables take their minimum width from the 64-pixel texture.
		assertEquals(64, nd.getMinWidth(), 0);
		assertEquals(64, rd.getMinWidth(), 0);
		nd.setMinWidth(10);
		sd.setMinHeight(20);
		lgImage i = new lgImage();
		i.InitializeWithDrawable(host.ba, nd, "I");
		// An image takes its size from its drawable's minimum size, so the changed minimums show
		// up here.
		assertEquals(10, i.getWidth(), 0);
		i.InitializeWithDrawable(host.ba, sd, "I");
		assertEquals(20, i.getHeight(), 0);
		lgSpriteBatch b = new lgSpriteBatch();
		b.Initialize();
		SpriteBatch sb = b.getInternalObject();
		int n = AndroidGL20.drawCalls;
		b.Begin();
		nd.Draw(b, 0, 0, 100, 100);
		sb.flush();
		sd.Draw(b, 0, 0, 100, 100);
		sb.flush();
		sd.Draw2(b, 0, 0, 5, 5, 10, 10, 2, 2, 45);
		sb.flush();
		rd.draw(sb, 0, 0, 10, 10);
		b.End();
		// Each of the three flushes after a draw and the End make one GL draw call, four in all.
		assertEquals(n + 4, AndroidGL20.drawCalls);
	}
}
