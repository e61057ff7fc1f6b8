package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Fills a rectangle with a colour (none for -1) and draws an image resource at its centre.
 */
public class ImageBackground extends ShapeBase {
    private int color;
    private String resource;
    private int anchor;
    private Image image;
    private boolean loaded;

    public ImageBackground(int color, String resource, int anchor, int i4, int i5) {
        this.color = color;
        this.resource = resource;
        this.anchor = anchor;
    }

    public void paint(int x, int y, int w, int h, Graphics g) {
        if (color != -1) {
            g.setColor(color);
            g.fillRect(x, y, w, h);
        }
        // The image is loaded on the first paint only; a failed load leaves it null for good.
        if (!loaded) {
            loaded = true;
            try {
                image = Styles.loadImage(resource, null, true);
            } catch (IOException e) {
            }
        }
        if (image != null) {
            // The anchor is 3 (HCENTER | VCENTER), so the point is the rectangle's centre.
            g.drawImage(image, x + w / 2, y + h / 2, anchor);
        }
    }
}
