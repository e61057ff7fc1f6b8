/*
 * Adds padding, a background shape and a border overlay to a grid layout, all filled in from an
 * Attributes object by loadAttributes. Painting draws the background and then the overlay over the
 * padded area before the grid paints its items.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class PanelNode extends GridLayout {

    public ShapeBase background;
    public Border overlay;
    public int padLeft;
    public int padRight;
    public int padTop;
    public int padBottom;

    public boolean hasOverflow() {
        boolean result = super.hasOverflow();
        // animate runs on every overflow check while a background is set, and its result is ored
        // into the grid's answer.
        if (background != null) result |= background.animate();
        return result;
    }

    public void paintItems(FormItem2 form, int x, int y, int left, int right, Graphics g) {
        // The width runs from the left padding to the right padding. For example, left 10, right
        // 110, padLeft 4 and padRight 6 give 110.
        int totalW = right - left + padLeft + padRight;
        // For example, contentHeight 50 with padTop 5 and padBottom 5 gives 60.
        int totalH = contentHeight + padTop + padBottom;

        // background and overlay extend over the padding around the content
        if (background != null) {
            background.paint(x - padLeft, y - padTop, totalW, totalH, g);
        }
        if (overlay != null) {
            overlay.paint(x - padLeft, y - padTop, totalW, totalH, g);
        }
        super.paintItems(form, x, y, left, right, g);
    }

    public void loadAttributes(Attributes attrs) {
        super.loadAttributes(attrs);
        padLeft = attrs.paddingLeft;
        padRight = attrs.paddingRight;
        padTop = attrs.paddingTop;
        padBottom = attrs.paddingBottom;
        ShapeBase shape = getBackground();
        // A style that has no background or border keeps the previous one.
        if (shape != null && shape != background) background = shape;
        Border border = getBorder();
        if (border != null && border != overlay) overlay = border;
    }
}
