package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Rectangle outline with a shadow: strips along the right and bottom edges, shifted by dx/dy and
 * drawn in an ARGB colour, so the shadow may be see-through.
 */
public class PatternBorder extends Border {
    private int color;
    private int shadowColor;
    private int dx;
    private int dy;
    /** One row of shadow pixels; drawRGB with scan length 0 repeats it on every line. */
    private int[] row;

    public PatternBorder(int color, int shadowColor, int dx, int width, int dy) {
        this.color = color;
        this.shadowColor = shadowColor;
        this.dx = dx;
        this.width = width;
        this.dy = dy;
    }

    public void paint(int x, int y, int w, int h, Graphics gr) {
        gr.setColor(color);
        for (int i = 0; i < width; i++) {
            gr.drawRect(x + i, y + i, w - 2 * i, h - 2 * i);
        }
        if (row == null || row.length <= w + dx) {
            row = new int[w + dx + 1];
            for (int i = 0; i < row.length; i++) {
                row[i] = shadowColor;
            }
        }
        // drawRect covers w + 1 by h + 1 pixels, so the shadow starts just past that.
        strip(x + w + 1, y + dy, dx, h + 1, gr);
        strip(x + dx, y + h + 1, w + 1, dy, gr);
    }

    private void strip(int x, int y, int w, int h, Graphics gr) {
        // The emulator's drawRGB ignores the clip and fails outside the screen, so the strip is
        // cut to the clip first.
        int x2 = Math.min(x + w, gr.getClipX() + gr.getClipWidth());
        int y2 = Math.min(y + h, gr.getClipY() + gr.getClipHeight());
        x = Math.max(x, gr.getClipX());
        y = Math.max(y, gr.getClipY());
        if (x < x2 && y < y2) {
            gr.drawRGB(row, 0, 0, x, y, x2 - x, y2 - y, true);
        }
    }
}
