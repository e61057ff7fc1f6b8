/*
 * Form item that shows either an image or one line of text, with the image taking precedence in
 * both layout and paint. layout sizes the content from the image or from the font's metrics, and a
 * fixedHeight other than -1 replaces the measured height. applyStyle supplies the text color and
 * font that paint uses.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LabelItem
        extends FormItem2 {
    private String text;
    private Image icon;
    private int textColor;
    private int iconOffset;
    private Font font;
    private int fixedHeight = -1;

    public LabelItem(String label, Image image, int appearance, String text, Attributes style) {
        this(label, image, appearance, text, 0, style);
    }

    /**
     * The layout value is handed to the superclass; the image and text are kept as given, and
     * either may be null.
     */
    public LabelItem(String label, Image image, int appearance, String text, int layout, Attributes style) {
        super(label, appearance, layout, style);
        icon = image;
        this.text = text;
    }

    public void layout(int firstLineWidth, int lineWidth) {
        if (icon != null) {
            contentHeight = icon.getHeight();
            contentWidth = icon.getWidth();
        } else {
            if (text != null) {
                // Falls back to the default font so text can be measured before applyStyle
                // has supplied one.
                if (font == null)
                    font = Font.getDefaultFont();
                contentHeight = font.getHeight();
                contentWidth  = font.stringWidth(text);
            } else {
                contentHeight = 0;
                contentWidth = 0;
            }
        }
        if (fixedHeight != -1)
            contentHeight = fixedHeight;
    }

    public void paint(int x0, int y0, int left, int right, Graphics g) {
        if (icon != null) {
            // iconOffset moves the image down from y0, and the alignment flags apply only when
            // aligned is set.
            int y = y0 + iconOffset;
            if (aligned) {
                if (centered) {
                    // Centres on the midpoint of x0 and right: x0 20 and right 120 give 70.
                    g.drawImage(icon, x0 + (right - x0) / 2, y, Graphics.HCENTER | Graphics.TOP);
                    return;
                }
                if (rightAligned) {
                    g.drawImage(icon, right, y, Graphics.RIGHT | Graphics.TOP);
                    return;
                }
                g.drawImage(icon, x0, y, Graphics.LEFT | Graphics.TOP);
            } else {
                g.drawImage(icon, x0, y, Graphics.LEFT | Graphics.TOP);
            }
        } else {
            // Text is drawn at x0 without wrapping or alignment, and nothing is drawn when both
            // the image and the text are null.
            if (text != null) {
                g.setColor(textColor);
                g.setFont(font);
                g.drawString(text, x0, y0, Graphics.LEFT | Graphics.TOP);
            }
        }
    }

    public void applyStyle(Attributes attributes) {
        super.applyStyle(attributes);
        textColor = attributes.getColor();
        // Replaces any default font that layout chose.
        font = attributes.font;
    }
}
