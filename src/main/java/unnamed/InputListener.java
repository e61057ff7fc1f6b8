package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Receives key and display events and paints itself.
 */

public interface InputListener {
    void keyPressed(int i);
    void keyRepeated(int i);
    void keyReleased(int i);
    void showNotify();
    void hideNotify();
    void sizeChanged(int width, int height);
    /**
     * BaseCanvas calls this after every key callback, passing the graphics of its off-screen
     * buffer.
     */
    void paint(Graphics g);
}
