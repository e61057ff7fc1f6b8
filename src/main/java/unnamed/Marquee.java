package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// canvas that slides the second image in from the left over the first one
public class Marquee extends BaseCanvas {

    /**
     * scrollPos grows from 0 to canvasWidth. buffer is drawn at scrollPos - canvasWidth, so it
     * enters from the left.
     */
    private int scrollPos;
    private int speed = 2;

    public void setup(Attributes attributes,
                      Display display,
                      int width,
                      int height,
                      Image firstImage,
                      Image secondImage,
                      InputListener inputListener,
                      Displayable nextScreen) {
        // Attribute 63 sets the step in pixels per frame.
        Integer integer = attributes.getInteger(63);
        if (integer != null)
            speed = integer.intValue();
        super.setup(attributes,display, width, height, firstImage, secondImage, inputListener,  nextScreen);
    }

    // update image positions
    public boolean update() {
        // Returns false once the image is fully in. It resets scrollPos and speed to 2 for the
        // next run, which drops any speed taken from attributes.
        if (scrollPos < canvasWidth) {
            scrollPos += speed;
            return true;
        }
        speed = 2;
        scrollPos = 0;
        return false;
    }

    // paint screen
    public void paint(Graphics g) {
        g.drawImage(backBuffer, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.drawImage(buffer, -canvasWidth + scrollPos, 0, Graphics.LEFT | Graphics.TOP);
        // Queues this canvas to run after the repaint, which drives the next frame.
        display.callSerially(this);
    }
}
