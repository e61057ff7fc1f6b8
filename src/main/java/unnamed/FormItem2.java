package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;

/**
 * An item of a screen. Subclasses size their content in layout(firstLineWidth, lineWidth) and
 * paint it in paint(x, y, left, right, g); the measured outer size adds padding and margin.
 */
public abstract class FormItem2 {
    /** The item's own style; while focused its key-1 style applies instead. */
    public Attributes style;
    public int x, y;
    public int contentWidth, contentHeight;
    public int layoutWidth, layoutHeight;
    public int marginLeft, marginRight, marginTop, marginBottom;
    public int paddingLeft, paddingRight, paddingTop, paddingBottom;
    public ShapeBase background;
    public Border border;
    /** 0 means the item cannot take focus. */
    public int selectable;
    public boolean focused;
    public boolean stretchable, aligned, centered, rightAligned;
    public int lineSpacing;
    public FormItem2 parent;
    public Event owner;

    public FormItem2(String label, int appearance, int layout, Attributes style) {
        setLayout(layout);
        if (style != null) {
            setStyle(style);
        }
    }

    public void setStyle(Attributes style) {
        this.style = style;
        applyStyle(style);
    }

    public void applyStyle(Attributes style) {
        marginLeft = style.marginLeft;
        marginRight = style.marginRight;
        marginTop = style.marginTop;
        marginBottom = style.marginBottom;
        paddingLeft = style.paddingLeft;
        paddingRight = style.paddingRight;
        paddingTop = style.paddingTop;
        paddingBottom = style.paddingBottom;
        background = style.background;
        border = style.border;
        setLayout(style.layout);
    }

    private void setLayout(int layout) {
        aligned = (layout & Item.LAYOUT_CENTER) != 0;
        centered = (layout & Item.LAYOUT_CENTER) == Item.LAYOUT_CENTER;
        rightAligned = (layout & Item.LAYOUT_CENTER) == Item.LAYOUT_RIGHT;
        stretchable = (layout & Item.LAYOUT_EXPAND) != 0;
    }

    /** Shows the focused style (the item's key 1, else its container's key 1) or the own one. */
    public void setFocused(boolean focused) {
        this.focused = focused;
        Attributes applied = style;
        if (focused) {
            Attributes focusStyle = style == null ? null : (Attributes) style.getProperty(1);
            if (focusStyle == null && parent != null && parent.style != null) {
                focusStyle = (Attributes) parent.style.getProperty(1);
            }
            if (focusStyle != null) {
                applied = focusStyle;
            }
        }
        if (applied != null) {
            applyStyle(applied);
        }
    }

    public int preferredWidth(int firstLineWidth, int lineWidth) {
        measure(firstLineWidth, lineWidth);
        return layoutWidth;
    }

    public int preferredHeight(int firstLineWidth, int lineWidth) {
        measure(firstLineWidth, lineWidth);
        return layoutHeight;
    }

    private void measure(int firstLineWidth, int lineWidth) {
        int horizontal = marginLeft + marginRight + paddingLeft + paddingRight;
        layout(firstLineWidth - horizontal, lineWidth - horizontal);
        layoutWidth = contentWidth + horizontal;
        if (stretchable && layoutWidth < firstLineWidth) {
            layoutWidth = firstLineWidth;
        }
        layoutHeight = contentHeight + marginTop + marginBottom + paddingTop + paddingBottom;
    }

    public void layout(int firstLineWidth, int lineWidth) {
    }

    public void paint(int x, int y, int left, int right, Graphics g) {
    }

    /** Asks the owning screen to paint again. */
    public void invalidate() {
        if (owner != null) {
            owner.repaint();
        }
    }

    /** Handles a key by its code and game action; true when the key was used. */
    public boolean handleKey(int keyCode, int gameAction) {
        return false;
    }

    public boolean needsRepaint() {
        return background != null && background.animate();
    }

    public void reset() {
    }
}
