package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Fills a rectangle with rounded corners and outlines it in a second colour.
 */
public class OutlinedRoundFill extends ShapeBase {
    private int fill;
    private int arcW;
    private int arcH;
    private RoundRectBorder outline;

    public OutlinedRoundFill(int fill, int arcW, int arcH, int lineColor, int lineWidth) {
        this.fill = fill;
        this.arcW = arcW;
        this.arcH = arcH;
        outline = new RoundRectBorder(lineColor, lineWidth, arcW, arcH);
    }

    public void paint(int x, int y, int w, int h, Graphics g) {
        g.setColor(fill);
        g.fillRoundRect(x, y, w, h, arcW, arcH);
        // An outline of size w - 1 covers the same w pixels as the fill.
        outline.paint(x, y, w - 1, h - 1, g);
    }
}
