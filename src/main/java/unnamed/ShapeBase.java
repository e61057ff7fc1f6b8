package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A shape painted behind an item or a screen.
 */
public abstract class ShapeBase {
    public abstract void paint(int x, int y, int w, int h, Graphics g);

    /** Advances an animated shape; true when it needs another frame. */
    public boolean animate() {
        return false;
    }
}
