/*
 * Paints a solid rectangle with drawRGB, reusing one cached row of the color for every drawn row.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Fills a rectangle with a single color using drawRGB.
 */
public class RgbFill
    extends ShapeBase {
  
  public RgbFill (final int color) {
    this.color = color;
  }
  
  public void paint (int x, int y, int w, int h, Graphics g) {
    x += g.getTranslateX ();
    y += g.getTranslateY ();
    // The row is rebuilt only when w changes and before clipping, so it is always at least as long
    // as the clipped width; the zero scan length in drawRGB repeats it for all h rows.
    if (w != pixelCount) {
      pixelCount = w;
      final int[] newPixels = new int[w];
      for (int i = newPixels.length - 1; i >= 0; --i) {
        newPixels[i] = color;
      }
      pixels = newPixels;
    }
    // Example: x -20 and w 100 become x 0 and w 80; a rectangle entirely off the top or left
    // returns without drawing.
    if (x < 0) {
      w += x;
      x = 0;
    }
    if (w <= 0) return;
    if (y < 0) {
      h += y;
      y = 0;
    }
    if (h <= 0) return;
    g.drawRGB (pixels, 0, 0, x, y, w, h, true);
  }
  
  public void reset () {
  }
  
  public RgbFill () {
  }
  
  private int color;
  private int[] pixels;
  private int pixelCount;
}
