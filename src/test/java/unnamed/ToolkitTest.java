/*
 * Lays out forms, tables and dialogs of the app off-screen, then reads item positions, column
 * widths, focus indices, wrapped lines and cached images back. The form helper builds a form from
 * short strings and paints it once, so layout is done before any assert reads a position. Key
 * presses go either straight to a form's keyPressed or through Phone.key to the screen on show.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** The toolkit's items, containers and styles, through the app's screens. */
public class ToolkitTest {
    /**
     * Only property keys 4 and 5 are given: 4 holds the Integer 2, matching the two column widths
     * the tests expect, and 5 holds the width spec.
     */
    static Attributes grid(String widths) {
        return new Attributes(0, 0, 0, 0, 0, 0, 0, 0, 2, 3, 0, 0, null, null, null, null,
                new short[] { 4, 5 }, new Object[] { new Integer(2), widths });
    }

    /**
     * Texts starting with "-" become text items, which the focus test shows are skipped; the rest
     * are appended in defaultStyle.
     */
    static Form form(Attributes style, String[] texts) throws Exception {
        Form f = new Form("", 3, style);
        for (int i = 0; i < texts.length; i++) {
            if (texts[i].startsWith("-")) f.addTextItem(texts[i], null);
            else f.append(texts[i], null, Styles.defaultStyle);
        }
        Phone.paint(f);
        return f;
    }

    /** Main menu items stack in one column. */
    @Test
    public void mainMenuLaysOutOneColumn() throws Exception {
        Phone.start();
        Form menu = (Form) Phone.waitFor(LayoutConfig.class);
        Phone.paint(menu);
        for (int i = 0; i < menu.countItems(); i++) {
            // Every item must start at x 0 and sit strictly below the one before it.
            assertEquals(0, menu.content.getItem(i).x);
            if (i > 0) assertTrue(menu.content.getItem(i).y > menu.content.getItem(i - 1).y);
        }
    }

    /** TableForm (backStyle "equal") lays its cells out in two equal columns. */
    @Test
    public void tableLaysOutTwoEqualColumns() throws Exception {
        Phone.start();
        Form t = (Form) Phone.open(Content.titles.length + 7, TableForm.class);
        Phone.paint(t);
        GridLayout v = t.content.view;
        assertEquals(2, v.columns);
        assertEquals(1, v.layoutMode);
        // Integer division drops an odd pixel: with 5 pixels of padding on each side and a gap of
        // 4, w = (240 - 5 - 5 - 4) / 2 = 113.
        int w = (240 - t.content.paddingLeft - t.content.paddingRight - v.gapX) / 2;
        assertArrayEquals(new int[] { w, w }, v.columnWidths);
        FormItem2 a = t.content.getItem(0), b = t.content.getItem(1), c = t.content.getItem(2);
        assertEquals(a.y, b.y);
        assertEquals(v.columnWidths[0] + v.gapX, b.x - a.x);
        assertTrue(c.y > a.y);
        assertEquals(a.x, c.x);
    }

    /** "normal" takes natural widths, "w1,w2" fixed widths, a list of another count mode 2. */
    @Test
    public void gridColumnsFromStyle() throws Exception {
        Phone.start();
        Form f = form(grid("normal"), new String[] { "a", "bbbbbbbbbb", "ccc", "d" });
        int[] w = f.content.view.columnWidths;
        assertEquals(2, f.content.view.layoutMode);
        // In natural mode a column is as wide as its widest item: column 0 holds "a" and "ccc", so
        // item 2 sets it, and column 1 holds "bbbbbbbbbb" and "d", so item 1 sets it.
        assertEquals(f.content.getItem(2).layoutWidth, w[0]);
        assertEquals(f.content.getItem(1).layoutWidth, w[1]);
        f = form(grid("50,90"), new String[] { "a", "b", "c" });
        assertEquals(3, f.content.view.layoutMode);
        assertArrayEquals(new int[] { 50, 90 }, f.content.view.columnWidths);
        // Item 1 opens the second column, 3 pixels past the first column's fixed 50.
        assertEquals(50 + 3, f.content.getItem(1).x);
        // Three widths for two columns fall back to natural mode 2.
        f = form(grid("50,90,30"), new String[] { "a", "b" });
        assertEquals(2, f.content.view.layoutMode);
    }

    /** UP/DOWN/LEFT/RIGHT skip unselectable items and wrap around; a page step ends at the end. */
    @Test(timeout = 10000)
    public void focusSkipsTextAndWraps() throws Exception {
        Phone.start();
        Form f = form(Styles.okStyle, new String[] { "a", "-t", "b", "-t", "c" });
        int[] keys = { Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.UP, Phone.LEFT, Phone.RIGHT };
        // Items are a, text, b, text, c at 0 to 4: DOWN goes 0 to 2 to 4 and wraps to 0, UP wraps
        // from 0 to 4, LEFT steps back to 2 and RIGHT on to 4.
        int[] want = { 2, 4, 0, 4, 2, 4 };
        for (int i = 0; i < keys.length; i++) {
            f.keyPressed(keys[i]);
            assertEquals("key " + i, want[i], f.getSelectedIndex());
        }
        f = form(Styles.okStyle, new String[] { "a", "b", "-t" });
        f.content.view.focusIndex = 0;
        // A step of 5 from item 0 of three, whose last is text, must give null rather than wrap.
        assertNull(f.content.view.findNext(f.content.getItems(), true, 5, false));
    }

    /** In TableForm's grid RIGHT moves one cell, DOWN/UP a row. */
    @Test
    public void tableFocusMovesByCellAndRow() throws Exception {
        Phone.start();
        Form t = (Form) Phone.open(Content.titles.length + 7, TableForm.class);
        Phone.paint(t);
        // In two columns RIGHT moves 0 to 1, DOWN skips a row of two from 1 to 3, and UP goes back
        // to 1.
        Phone.key(Phone.RIGHT);
        assertEquals(1, t.getSelectedIndex());
        Phone.key(Phone.DOWN);
        assertEquals(3, t.getSelectedIndex());
        Phone.key(Phone.UP);
        assertEquals(1, t.getSelectedIndex());
        // With cyclic off, UP from the first cell must leave focus at 0 instead of wrapping.
        t.content.cyclic = false;
        t.setSelectedIndex(0);
        Phone.paint(t);
        Phone.key(Phone.UP);
        assertEquals(0, t.getSelectedIndex());
    }

    /**
     * Finds the top row of the 0xFEEBF5 band at x 40, which the focus test expects to move down as
     * focus moves down.
     */
    static int band(Image im) {
        for (int y = 0; y < 320; y++) if (Phone.pixel(im, 40, y) == 0xFEEBF5) return y;
        return -1;
    }

    /** ChoiceForm's focused item takes keyStyle (key 1); the one left gets its own style back. */
    @Test
    public void focusedItemShowsFocusStyle() throws Exception {
        Phone.start();
        Form c = (Form) Phone.open(0, ChoiceForm.class);
        c.setSelectedIndex(0);
        int y0 = band(Phone.paint(c));
        // The focused item must hold keyStyle's own background object, and the item that loses
        // focus drops back to null.
        assertSame(Styles.keyStyle.background, c.content.getItem(0).background);
        Phone.key(Phone.DOWN);
        assertSame(Styles.keyStyle.background, c.content.getItem(1).background);
        assertNull(c.content.getItem(0).background);
        int y1 = band(Phone.paint(c));
        assertTrue(y0 + " " + y1, y0 >= 0 && y1 > y0);
    }

    /** A long message wraps into lines that fit the screen, a long word into full lines; new text
     * waits for layout. */
    @Test
    public void longTextWraps() throws Exception {
        Phone.start();
        Dialog d = new Dialog("", Styles.okStyle);
        String s = "";
        // Thirty words of five or six characters each are far more than one 240-pixel line holds.
        for (int i = 0; i < 30; i++) s += "word" + i + " ";
        d.setMessage(s, Styles.captionStyle);
        Phone.paint(d);
        TextItem t = (TextItem) d.content.getItem(0);
        assertTrue(t.lines.length > 2);
        for (int i = 0; i < t.lines.length; i++)
            assertTrue(t.lines[i], t.font.stringWidth(t.lines[i]) <= 240);
        // Setting null and then "x" must leave the item able to lay out and paint the new text at
        // width 240.
        t.setText(null);
        t.setText("x");
        t.paint(0, 0, 0, 240, Image.createImage(240, 320).getGraphics());
        String word = "";
        for (int i = 0; i < 60; i++) word += "m";
        String[] lines = StringUtils.wrapText(word, t.font, 100, 100);
        // Joining the pieces must give back all 60 characters: a word with no spaces is broken,
        // never cut short.
        assertEquals(word, String.join("", lines));
        for (int i = 0; i + 1 < lines.length; i++) {
            assertTrue(lines[i], t.font.stringWidth(lines[i]) < 100);
            // Each line but the last is the longest run of m that stays under 100 pixels, since
            // one more m reaches 100.
            assertTrue(lines[i], t.font.stringWidth(lines[i] + "m") >= 100);
        }
    }

    /** Key-6 icons with %INDEX% load each item's own image, the focused one its focus icon. */
    @Test
    public void iconPathTakesItemIndex() throws Exception {
        Phone.start();
        Form menu = (Form) Phone.waitFor(LayoutConfig.class);
        menu.setSelectedIndex(0);
        // Clearing first means only this paint's loads are in the cache.
        Styles.clearImageCache();
        Phone.paint(menu);
        assertNotNull(Styles.imageCache.get("/mainl3.png"));
        assertNotNull(Styles.imageCache.get("/main0.png"));
        // Item 3 loads its plain icon mainl3, while focused item 0 loads only its focus icon main0
        // and never mainl0.
        assertNull(Styles.imageCache.get("/mainl0.png"));
    }

    /** getInteger gives a ColorSource's colour, null when absent; split keeps empty pieces. */
    @Test
    public void styleValueRules() throws Exception {
        Phone.start();
        // Key 147 gives the same colour as ScreenTest's HINT; key 4 is not set in numberStyle.
        assertEquals(new Integer(7610921), Styles.numberStyle.getInteger(147));
        assertNull(Styles.numberStyle.getInteger(4));
        // Four commas give five pieces, with the empty ones at both ends and in between kept.
        assertArrayEquals(new String[] { "", "a", "", "b", "" }, StringUtils.split(",a,,b,", ','));
        assertArrayEquals(new String[] { "ab" }, StringUtils.split("ab", ','));
    }

    /** flushQueue drops only back-to-back repeats. */
    @Test
    public void flushQueueDropsRepeats() throws Exception {
        Phone.start();
        final StringBuffer got = new StringBuffer();
        ItemScreen s = new ItemScreen("", null);
        s.itemListener = new ItemListener() {
            public void itemAdded(FormItem2 item) {
                got.append(((TextItem) item).getText());
            }
        };
        FormItem2 a = new TextItem(null, "A"), b = new TextItem(null, "B");
        FormItem2[] q = { a, a, b, a };
        for (int i = 0; i < q.length; i++) s.queueItem(q[i]);
        s.flushQueue();
        // Queueing a, a, b, a reports A, B, A: the second a follows another a and is dropped,
        // while the last a follows b and is kept.
        assertEquals("ABA", got.toString());
    }
}
