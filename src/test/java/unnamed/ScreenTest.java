/*
 * Drives the running app's screens with simulated keys and off-screen paints into a 240×320 image,
 * then checks pixels and focus. The ui helper queues a burst of keyPressed and paint calls on the
 * display's event thread, and row and rows read the painted image back for comparison.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import BriveZa.main.BriveZa_2;

public class ScreenTest {
    static final int HINT = 7610921;

    /** Runs r on the event thread, then waits for the events it queued. */
    static void ui(Runnable r) throws Exception {
        // callSerially only queues r and returns at once, so the two Phone.sync calls that follow
        // are what the tests rely on to see r's effects.
        Phone.display().getDisplay().callSerially(r);
        Phone.sync();
        Phone.sync();
    }

    /** The first row of column x painted in rgb, or -1. */
    static int row(Image img, int x, int rgb) {
        // Scans from the top over all 320 rows, so the highest match wins; a colour absent from
        // the column gives -1.
        for (int y = 0; y < 320; y++) {
            if (Phone.pixel(img, x, y) == rgb) return y;
        }
        return -1;
    }

    /**
     * Copies every row from y to the bottom in row-major order, 240 ints per row; from y = 300
     * that is 240 × 20 = 4800 values.
     */
    static int[] rows(Image img, int y) {
        int[] rgb = new int[240 * (320 - y)];
        img.getRGB(rgb, 0, 240, 0, y, 240, 320 - y);
        return rgb;
    }

    @Test
    public void softKeysFireTheOtherCommandAndBack() throws Exception {
        Phone.start();
        Phone.open(0, ChoiceForm.class);
        // Left soft on the ChoiceForm must lead to SimInfo, and right soft there must return to
        // ChoiceForm.
        Phone.keys(SimInfo.class, new int[] { Phone.LEFT_SOFT });
        Phone.keys(ChoiceForm.class, new int[] { Phone.RIGHT_SOFT });
    }

    @Test
    public void commandMenuSlidesInMovesFiresAndCloses() throws Exception {
        Phone.start();
        final LayoutConfig m = (LayoutConfig) Phone.waitFor(LayoutConfig.class);
        final Image img = Image.createImage(240, 320);
        final int[] tops = new int[12];
        ui(() -> {
            m.keyPressed(Phone.LEFT_SOFT);
            for (int i = 0; i < tops.length; i++) {
                m.paint(img.getGraphics());
                tops[i] = row(img, 4, 16305102); // first stripe, under the border's line
            }
        });
        assertTrue(m.menuOpen);
        // bar leaves the default font's height plus 4 rows below it; with a 16-pixel font bar is
        // 300, and a 100-pixel menu then gives a final top of 201.
        int bar = 316 - Font.getDefaultFont().getHeight(), top = bar - m.menu.measuredHeight + 1;
        assertTrue(tops[0] > top + 20);
        for (int i = 1; i < tops.length; i++) {
            assertTrue(tops[i] <= tops[i - 1]);
        }
        assertEquals(top, tops[tops.length - 1]);
        assertTrue(row(img, 4, 13517390) > top);
        Event yesCancel = new Event(null, null, true);
        yesCancel.addCommand(Styles.yesCommand);
        yesCancel.addCommand(Styles.cancelCommand);
        // While the menu is open, the rows from bar down must match an Event holding only the yes
        // and cancel commands, so the soft-key labels switch to those two.
        assertArrayEquals(rows(Phone.paint(yesCancel), bar), rows(img, bar));

        Phone.key(Phone.RIGHT_SOFT);
        assertFalse(m.menuOpen);
        assertSame(m, DisplayManager.current.displayable);
        Phone.key(Phone.LEFT_SOFT);
        Phone.key(Phone.DOWN);
        assertEquals(1, m.menu.view.focusIndex);
        // Reopening starts focus at 0, so one DOWN gives 1; two UPs then go from 1 to 0 and wrap
        // to 2, the last of three entries.
        Phone.key(Phone.UP);
        Phone.key(Phone.UP);
        assertEquals(2, m.menu.view.focusIndex); // wraps to exit
        // FIRE on the focused exit entry must bring up ExitDialog, and right soft there must
        // return to LayoutConfig.
        Phone.keys(BriveZa_2.ExitDialog.class, new int[] { Phone.FIRE });
        Phone.keys(LayoutConfig.class, new int[] { Phone.RIGHT_SOFT });
        // left soft fires the focused item too: select leads to the category's ChoiceForm
        Phone.keys(ChoiceForm.class, new int[] { Phone.LEFT_SOFT, Phone.LEFT_SOFT });
    }

    @Test
    public void eachTransitionRunsToItsEndThenShowsTheNewScreen() throws Exception {
        Attributes[] styles = { Styles.okStyle, Styles.exitStyle, Styles.optionStyle,
                Styles.tabButtonStyle };
        for (int i = 0; i < styles.length; i++) {
            Phone.start();
            final Form f = new Form("", 3, styles[i]);
            f.append("x", null, Styles.hintStyle);
            final boolean marquee = styles[i] == Styles.optionStyle;
            final Image first = Image.createImage(240, 320), last = Image.createImage(240, 320);
            final Object[] running = new Object[2];
            ui(() -> {
                Styles.showScreen(BriveZa_2.display, f);
                // The screen shown right after showScreen must be the object the style keeps under
                // property 62, as the assert after ui checks.
                BaseCanvas t = (BaseCanvas) (running[0] = DisplayManager.current.displayable);
                if (marquee) { // its frames, stepped here: 0, 15, ..., 240
                    int n = 0;
                    t.paint(first.getGraphics());
                    // Each run advances one frame until the listener is cleared; frames 0, 15,
                    // ..., 240 make 240 / 15 + 1 = 17 steps, the count asserted below.
                    for (; t.listener != null; n++) {
                        t.paint(last.getGraphics());
                        t.run();
                    }
                    running[1] = n;
                }
            });
            assertSame(styles[i].getProperty(62), running[0]);
            if (marquee) {
                assertEquals(17, running[1]);
                assertEquals(0x999999, Phone.pixel(first, 5, 10)); // the old screen
                assertEquals(HINT, Phone.pixel(last, 5, 10));
                assertEquals(HINT, Phone.pixel(last, 234, 10));
            }
            assertSame(f, Phone.waitFor(Form.class));
            assertSame(f, DisplayManager.current.displayable);
        }
    }

    @Test
    public void imageAndRoundedBackgroundsArePainted() throws Exception {
        Phone.start();
        Form f = new Form("", 3, Styles.okStyle);
        f.append("x", null, Styles.hintStyle);
        Image img = Phone.paint(f);
        assertNotNull(Styles.imageCache.get("/back.png"));
        assertEquals(0x999999, Phone.pixel(img, 4, 4)); // no fill (-1), rounded corner
        assertEquals(HINT, Phone.pixel(img, 20, 5));
    }
}
