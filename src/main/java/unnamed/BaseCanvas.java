/*
 * Gives full-screen canvases a shared run loop. setup stores the display, the buffers, an
 * InputListener and the screen to show afterwards, then hands the canvas to Animator.show. Key
 * events go to the listener, which then repaints into buffer. Each run calls update and, while it
 * returns true, reschedules Animator.current; when it returns false, the canvas drops its
 * references and shows nextScreen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class BaseCanvas
        extends Canvas
        implements Runnable, InputListener {

    public BaseCanvas() {
        setFullScreenMode(true);
    }

    /** Called on each run; returns whether the canvas keeps running. */
    abstract public boolean update();

    abstract public void paint(Graphics g);


    public void setup(Attributes style, Display display, int width,
                         int height, Image backImage, Image bufferImage, 
                         InputListener input, Displayable next) {
        canvasWidth = width;
        canvasHeight = height;
        this.display = display;
        listener = input;
        nextScreen = next;
        backBuffer = backImage;
        buffer = bufferImage;
        Animator.show(display, this);
    }

    public void showNotify() {
    }

    public void hideNotify() {
    }

    public void sizeChanged(int width, int height) {
    }

    public void keyRepeated(int keyCode) {
        // The fields are copied to locals so that run clearing them after the null check cannot
        // null them mid-call; buffer is assumed to be set whenever listener is.
        final InputListener li = listener;
        final Image buf = buffer;
        if (li != null) {
            li.keyRepeated(keyCode);
            li.paint(buf.getGraphics());
        }
    }

    public void keyReleased(int keyCode) {
        final InputListener li = listener;
        final Image buf = buffer;
        if (li != null) {
            li.keyReleased(keyCode);
            li.paint(buf.getGraphics());
        }
    }

    public void keyPressed(int keyCode) {
        final InputListener li = listener;
        final Image buf = buffer;
        if (li != null) {
            li.keyPressed(keyCode);
            li.paint(buf.getGraphics());
        }
    }

    public void run() {
        // A null listener means there is nothing left to drive, so nothing is rescheduled and no
        // screen is shown.
        if (listener == null || !update()) {
            if (listener != null) {
                buffer = null;
                backBuffer = null;
                listener = null;
                final Display di = display;
                display = null;
                final Displayable next = nextScreen;
                nextScreen = null;
                // All references are cleared before gc so the buffers can be reclaimed before the
                // next screen appears.
                System.gc();
                if (next != null) {
                    Animator.show(di, next);
                }
            }
        } else {
            Animator.schedule(Animator.current);
        }
    }

    /** The buffer for the double buffering */
    public Image buffer;

    public Image backBuffer;

    public Display display;
    public Displayable nextScreen;
    public InputListener listener;
    public int canvasWidth, canvasHeight;
}
