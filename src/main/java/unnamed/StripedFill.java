/*
 * Paints a rectangle as alternating lines taken from two gradients of height/2 colors each,
 * caching both gradients until the half height changes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Fills a rectangle with lines alternating between two color gradients.
 */
public class StripedFill
    extends ShapeBase {
  
  public StripedFill (final int c1, final int c2, final int c3, final int c4) {
    colorA = c1;
    colorB = c2;
    colorC = c3;
    colorD = c4;
  }
  
  public void paint (int x, int y, int width, int height, Graphics g) {
    // Example: height 10 gives 5 colors per gradient and 10 lines; an odd height such as 7 gives 3
    // pairs, so 6 lines are drawn.
    if (stripesA == null || height >> 1 != stripesA.length) {
      stripesA = ColorGradient.create (colorA, colorB, height >> 1);
      stripesB = ColorGradient.create (colorC, colorD, height >> 1);
    }
    final int right = x + width;
    
    for (int i = 0; i < (height >> 1); i++) {
      g.setColor (stripesA[i]);
      g.drawLine (x, y, right, y);
      y++;
      g.setColor (stripesB[i]);
      g.drawLine (x, y, right, y);
      y++;
    }
  }
  
  public StripedFill () {
  }
  
  private int colorA;
  private int colorB;
  private int colorC;
  private int colorD;
  private int[] stripesA;
  private int[] stripesB;
}
