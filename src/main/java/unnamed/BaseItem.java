/*
 * Lays out and paints a text item with an optional icon at its left. Each layout picks the icon
 * again, either the given image or one loaded from the style's key-6 path, narrows the widths
 * handed to TextItem by the icon width plus the gap, then adds that back to contentWidth. paint
 * fills the box inside the margins with background and border, draws the icon at the padding
 * corner and gives TextItem the rest of the row.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A text item with an optional icon, given or named by its style's key 6 where %INDEX% stands for
 * the item's index. It paints its style's background and border around itself.
 */
public class BaseItem extends TextItem {
    /** The gap between the icon and the text. */
    public int margin;
    public int index;
    public Image image;
    private String iconPath;
    private Image icon;

    public BaseItem(String label, String text, Image image, Attributes style) {
        super(label, text, style);
        this.image = image;
    }

    public void applyStyle(Attributes style) {
        super.applyStyle(style);
        margin = style.gapX;
        iconPath = style.getString(6);
    }

    public void layout(int firstLineWidth, int lineWidth) {
        // Reset on every layout, so if the load below throws, the given image is used.
        icon = image;
        if (iconPath != null) {
            int at = iconPath.indexOf("%INDEX%");
            // Only the first %INDEX% is replaced, skipping its 7 characters: "icons/%INDEX%.png"
            // with index 2 gives "icons/2.png".
            String path = at < 0 ? iconPath
                    : iconPath.substring(0, at) + index + iconPath.substring(at + 7);
            try {
                icon = Styles.loadImage(path, null, true);
            } catch (IOException e) {
            }
        }
        int iconWidth = icon == null ? 0 : icon.getWidth() + margin;
        // Example: firstLineWidth 100, icon 16 wide, margin 4 leaves 80 for the text; contentWidth
        // then gets the 20 back.
        super.layout(firstLineWidth - iconWidth, lineWidth - iconWidth);
        if (icon != null) {
            contentWidth += iconWidth;
            contentHeight = Math.max(contentHeight, icon.getHeight());
        }
    }

    public void paint(int x, int y, int left, int right, Graphics g) {
        int boxX = x + marginLeft;
        int boxY = y + marginTop;
        // The box starts at x, not at left, and ends at right minus the right margin.
        int boxWidth = right - marginRight - boxX;
        int boxHeight = layoutHeight - marginTop - marginBottom;
        if (background != null) {
            background.paint(boxX, boxY, boxWidth, boxHeight, g);
        }
        if (border != null) {
            border.paint(boxX, boxY, boxWidth, boxHeight, g);
        }
        int contentX = boxX + paddingLeft;
        if (icon != null) {
            g.drawImage(icon, contentX, boxY + paddingTop, Graphics.LEFT | Graphics.TOP);
            contentX += icon.getWidth() + margin;
        }
        // The text's left edge and first-line start are both just past the icon, so wrapped lines
        // stay clear of it.
        super.paint(contentX, boxY + paddingTop, contentX, right - marginRight - paddingRight, g);
    }

    public Event getCommandTarget() {
        return owner;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }
}
