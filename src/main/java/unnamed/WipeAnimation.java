package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Transition in which a vertical edge moves from left to right and reveals the new screen over
 * the old one.
 */
public class WipeAnimation extends BaseCanvas {
    private static final int STEP = 24;

    /** The new screen is shown left of this x. */
    private int edge;

    public boolean update() {
        // Once the edge has crossed the screen, it is reset for the next use of this instance.
        if (edge < canvasWidth) {
            edge += STEP;
            return true;
        }
        edge = 0;
        return false;
    }

    public void paint(Graphics g) {
        g.drawImage(backBuffer, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.setClip(0, 0, edge, canvasHeight);
        g.drawImage(buffer, 0, 0, Graphics.LEFT | Graphics.TOP);
        // Queues this canvas to run after the repaint, which drives the next frame.
        display.callSerially(this);
    }
}
