/*
 * Base for borders painted into a given rectangle; width defaults to 1.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Border {
    public int width = 1;

    public abstract void paint(int x, int y, int w, int h, Graphics gr);
}
