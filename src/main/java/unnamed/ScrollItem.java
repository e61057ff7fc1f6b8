/*
 * Slides its content into place: paintItems adds offset to y, and each hasOverflow call shrinks
 * offset toward 0. invalidate, or a layout pass while dirty, resets offset to contentHeight.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ScrollItem extends PanelNode {
    private int offset;
    private boolean finished;
    private int maxStep = -1;
    private int step = 2;

    public boolean hasOverflow() {
        boolean result = super.hasOverflow();
        if (!finished) {
            // Steps by a third of the offset, at least step and at most maxStep unless maxStep is
            // -1: offset 30 moves to 20, then 14. The result is true up to and including the call
            // that reaches 0.
            int amount = Math.max(step, offset / 3);
            if (maxStep != -1 && amount > maxStep)
                amount = maxStep;
            int newOffset = offset - amount;
            if (newOffset <= 0) {
                newOffset = 0;
                finished = true;
            }
            offset = newOffset;
            result = true;
        }
        return result;
    }

    public void invalidate() {
        super.invalidate();
        if (contentHeight != 0) {
            offset = contentHeight;
            dirty = false;
            finished = false;
        }
    }

    public void layoutItems(FormItem2 p, int firstLineWidth, int lineWidth) {
        super.layoutItems(p, firstLineWidth, lineWidth);
        if (dirty) {
            dirty = false;
            finished = false;
            offset = contentHeight;
        }
    }

    public void paintItems(FormItem2 p, int x, int y, int left, int right, Graphics g) {
        super.paintItems(p, x, y + offset, left, right, g);
    }
}
