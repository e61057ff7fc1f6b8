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
        // current is set first: being shown paints the transition, and that paint queues its first
        // step, which schedules current.
        if (d instanceof BaseCanvas) {
            current = (Runnable) d;
        }
        DisplayManager.show(display, d);
    }

    /** Asks for the next frame: the repaint's paint calls display.callSerially, which runs it. */
    public static void schedule(Runnable r) {
        if (r instanceof Canvas) {
            ((Canvas) r).repaint();
        }
    }
}
