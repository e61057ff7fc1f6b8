/*
 * Paints a border of nested one-pixel rectangles in one color, each inset one pixel further.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class RectBorder extends Border {
    private int color;

    public RectBorder(int color, int width) {
        this.color = color;
        this.width = width;
    }

    public void paint(int x0, int y0, int w, int h, Graphics gr) {
        gr.setColor(color);
        gr.drawRect(x0, y0, w, h);
        if (width > 1) {
            // Width 3 adds rectangles inset 2 and 1 inside the outer one.
            for (int i = width - 1; i > 0; i--) {
                gr.drawRect(x0 + i, y0 + i, w - 2 * i, h - 2 * i);
            }
        }
    }

    public RectBorder() {
    }
}
