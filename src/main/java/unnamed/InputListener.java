package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Receives key and display events and paints itself.
 */

public interface InputListener {
    void keyPressed(int keyCode);
    void keyRepeated(int keyCode);
    void keyReleased(int keyCode);
    void showNotify();
    void hideNotify();
    void sizeChanged(int width, int height);
    /**
     * BaseCanvas calls this after every key callback, passing the graphics of its off-screen
     * buffer.
     */
    void paint(Graphics g);
}
