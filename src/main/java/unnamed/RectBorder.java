package unnamed;

import javax.microedition.lcdui.Graphics;

public class RectBorder extends Border {
    private int color;

    public RectBorder(int color, int width) {
        this.color = color;
        this.width = width;
    }

    /**
     * Thickness grows inward: rectangle i is inset i pixels on each side, down to the outer one at
     * i = 0.
     */
    public void paint(int x0, int y0, int w, int h, Graphics gr) {
        gr.setColor(color);
        gr.drawRect(x0, y0, w, h);
        if (width > 1) {
            for (int i1 = width - 1; i1 > 0; i1--) {
                gr.drawRect(x0 + i1, y0 + i1, w - 2 * i1, h - 2 * i1);
            }
        }
    }

    public RectBorder() {
    }
}
