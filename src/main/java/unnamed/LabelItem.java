package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows either an icon or a single line of text. When an icon is set, the text is never measured
 * or painted.
 */
public class LabelItem
        extends FormItem2 {
    private String text;
    private Image icon;
    private int textColor;
    private int iconOffset;
    private Font font;
    private int fixedHeight = -1;

    public LabelItem(String str, Image image, int length, String msg, Attributes attrs) {
        this(str, image, length, msg, 0, attrs);
    }

    public LabelItem(String str, Image image, int length, String msg, int dx, Attributes attrs) {
        super(str, length, dx, attrs);
        icon = image;
        text = msg;
    }

    /**
     * Size comes from the icon, else from the font and text, else zero. A fixedHeight other than
     * -1 overrides the measured height in every case.
     */
    public void layout(int w, int h) {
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

    public void paint(int x0, int y0, int w, int h, Graphics g) {
        if (icon != null) {
            int y = y0 + iconOffset;
            // Alignment applies only to icons; text is always drawn left-aligned at x0, y0.
            if (aligned) {
                if (centered) {
                    g.drawImage(icon, x0 + (h - x0) / 2, y, Graphics.HCENTER | Graphics.TOP);
                    return;
                }
                if (rightAligned) {
                    g.drawImage(icon, h, y, Graphics.RIGHT | Graphics.TOP);
                    return;
                }
                g.drawImage(icon, x0, y, Graphics.LEFT | Graphics.TOP);
            } else {
                g.drawImage(icon, x0, y, Graphics.LEFT | Graphics.TOP);
            }
        } else {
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
