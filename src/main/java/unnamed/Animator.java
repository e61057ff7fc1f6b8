package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Shows screens and drives the frames of the running BaseCanvas transition.
 */
public class Animator {
    /** The transition that was shown last. */
    public static Runnable current;

    public static void show(Display display, Displayable d) {
        DisplayManager.show(display, d);
        if (d instanceof BaseCanvas) {
            // Being shown paints it, and that paint queues its first step.
            current = (Runnable) d;
        }
    }

    /** Asks for the next frame: the repaint's paint calls display.callSerially, which runs it. */
    public static void schedule(Runnable r) {
        if (r instanceof Canvas) {
            ((Canvas) r).repaint();
        }
    }
}
