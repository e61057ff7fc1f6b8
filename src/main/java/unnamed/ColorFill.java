package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Fills a rectangle with the colour of a ColorSource; a transparent source paints nothing.
 */
public class ColorFill extends RgbFill {
    private boolean transparent;

    public ColorFill(ColorSource c) {
        super(0xFF000000 | c.color);
        transparent = c.transparent;
    }

    public void paint(int x, int y, int w, int h, Graphics g) {
        // Skipped rather than drawn with alpha 0: the emulator's drawRGB writes such pixels black.
        if (!transparent) {
            super.paint(x, y, w, h, g);
        }
    }
}
