/*
 * Sets the colour and fills the given bounds with rounded corners of the fixed arc sizes; it keeps
 * no state between paints and leaves that colour set on g.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Fills a rectangle with rounded corners in one colour.
 */
public class RoundedBar extends ShapeBase {
    private int color;
    private int arcW;
    private int arcH;

    public RoundedBar(int color, int arcW, int arcH) {
        this.color = color;
        this.arcW = arcW;
        this.arcH = arcH;
    }

    public void paint(int x, int y, int w, int h, Graphics g) {
        g.setColor(color);
        g.fillRoundRect(x, y, w, h, arcW, arcH);
    }
}
