/*
 * Paints width rounded outlines in color, each inset one pixel on every side and two pixels
 * narrower than the last, all with the same arcs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Outline with rounded corners. Like RectBorder, the thickness grows inward.
 */
public class RoundRectBorder extends Border {
    private int color;
    private int arcW;
    private int arcH;

    public RoundRectBorder(int color, int width, int arcW, int arcH) {
        this.color = color;
        this.width = width;
        this.arcW = arcW;
        this.arcH = arcH;
    }

    public void paint(int x, int y, int w, int h, Graphics gr) {
        gr.setColor(color);
        // A width of 0 or less draws nothing.
        for (int i = 0; i < width; i++) {
            gr.drawRoundRect(x + i, y + i, w - 2 * i, h - 2 * i, arcW, arcH);
        }
    }
}
