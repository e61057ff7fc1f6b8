package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * Transition in which square blocks of the new screen replace the old one in a shuffled order,
 * several blocks per frame.
 */
public class PixelDissolve extends BaseCanvas {
    private static final int SIZE = 20;
    private static final int FRAMES = 15;

    /** Block numbers in reveal order; a block is numbered row by row. */
    private int[] order;
    /** How many blocks of order are revealed. */
    private int shown;

    public boolean update() {
        if (shown < order.length) {
            shown += order.length / FRAMES + 1;
            return true;
        }
        shown = 0;
        return false;
    }

    public void paint(Graphics g) {
        int cols = (canvasWidth + SIZE - 1) / SIZE;
        if (order == null) {
            // The same seed gives every run the same order.
            order = new int[cols * ((canvasHeight + SIZE - 1) / SIZE)];
            Random random = new Random(7);
            for (int i = 0; i < order.length; i++) {
                int j = random.nextInt(i + 1);
                order[i] = order[j];
                order[j] = i;
            }
        }
        g.drawImage(backBuffer, 0, 0, Graphics.LEFT | Graphics.TOP);
        for (int i = 0; i < shown && i < order.length; i++) {
            g.setClip(order[i] % cols * SIZE, order[i] / cols * SIZE, SIZE, SIZE);
            g.drawImage(buffer, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
        // Queues this canvas to run after the repaint, which drives the next frame.
        display.callSerially(this);
    }
}
