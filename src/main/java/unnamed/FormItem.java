/*
 * Holds items in an ItemList and delegates layout, painting and key navigation to a view, a
 * GridLayout by default or the style's key-39 value. view.focusIndex and view.focusItem are the
 * focus state, set through setFocusWithDirection, which also updates child and the items' focused
 * styles. layout lets the view size the items, then clamps contentHeight to maxHeight and moves
 * scrollOffset so the focused item stays in sight; paintItems shifts and clips the items by it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An item holding other items. A view, the style's key-39 value or else a GridLayout, lays them
 * out, paints them and moves the focus between them. Within a maximum height the content
 * scrolls so that the focused item stays in sight.
 */
public class FormItem extends FormItem2 {
    /** Focus wraps around from the last item to the first. */
    public boolean cyclic;
    /** The focused item. */
    public FormItem2 child;
    public int flags;
    public int measuredHeight;
    public ItemList items = new ItemList();
    public GridLayout view = new GridLayout();
    /**
     * Zero or below means no limit; layout only clamps when it is positive.
     */
    private int maxHeight;
    /**
     * How many pixels the content is drawn above its top.
     */
    private int scrollOffset;

    public FormItem(boolean cyclic) {
        this(cyclic, null);
    }

    public FormItem(boolean cyclic, Event owner) {
        // No style here; applyStyle runs only once setStyle is called.
        super(null, 0, 0, null);
        this.cyclic = cyclic;
        this.owner = owner;
    }

    public void applyStyle(Attributes style) {
        super.applyStyle(style);
        flags = style.layout;
        Object layoutView = style.getProperty(39);
        if (layoutView != null) {
            // The key-39 value must be a GridLayout or this cast throws.
            view = (GridLayout) layoutView;
        }
        // The view takes its gaps, layout flags, background and border from the same style.
        view.loadAttributes(style);
    }

    public FormItem2[] getItems() {
        return (FormItem2[]) items.toArray(new FormItem2[items.size()]);
    }

    public int getItemCount() {
        return items.size();
    }

    public FormItem2 getItem(int index) {
        return (FormItem2) items.get(index);
    }

    public void addItem(FormItem2 item) {
        items.add(item);
        // With the parent set, a focused item without its own key-1 style falls back to this
        // container's.
        item.parent = this;
    }

    public void insertItem(int index, FormItem2 item) {
        items.insert(index, item);
        item.parent = this;
        // Keeps the same item focused: focus 2 with an insert at 1 becomes 3.
        if (index <= view.focusIndex) {
            view.focusIndex++;
        }
    }

    /** Focuses the item at index; the item that had the focus loses it. */
    public void setFocusWithDirection(int index, FormItem2 item, int direction) {
        FormItem2 old = view.focusItem;
        view.focusIndex = index;
        view.focusItem = item;
        child = item;
        // Refocusing the same item changes no styles and queues nothing.
        if (item == old) {
            return;
        }
        if (old != null) {
            // The old item drops its focused style before the new one takes its own.
            old.setFocused(false);
        }
        if (item != null) {
            item.setFocused(true);
            if (owner instanceof ItemScreen) {
                ((ItemScreen) owner).queueItem(item);
            }
        }
    }

    public void setFocusIndex(int index) {
        // An index out of range is ignored and the focus stays.
        if (index >= 0 && index < items.size()) {
            setFocusWithDirection(index, getItem(index), 0);
        }
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
    }

    /** Returns the outer width and sets measuredHeight. */
    public int measure(int firstLineWidth, int lineWidth) {
        // preferredWidth runs the full measure, which calls layout and sets layoutHeight.
        int width = preferredWidth(firstLineWidth, lineWidth);
        measuredHeight = layoutHeight;
        return width;
    }

    public void layout(int firstLineWidth, int lineWidth) {
        view.layoutItems(this, firstLineWidth, lineWidth);
        contentWidth = view.contentWidth;
        contentHeight = view.contentHeight;
        // The content height left inside margins and padding; example: maxHeight 200 with padding
        // 4 top and bottom gives 192.
        int visible = maxHeight - marginTop - marginBottom - paddingTop - paddingBottom;
        if (maxHeight > 0 && contentHeight > visible) {
            contentHeight = visible;
            FormItem2 focus = view.focusItem;
            if (focus != null) {
                if (focus.y < scrollOffset) {
                    // Focus above the window: scroll up to its top. Below it: with visible 192, an
                    // item at y 250 and 20 high gives offset 250 + 20 - 192 = 78.
                    scrollOffset = focus.y;
                } else if (focus.y + focus.layoutHeight > scrollOffset + visible) {
                    scrollOffset = focus.y + focus.layoutHeight - visible;
                }
            }
        } else {
            // Content that fits is never scrolled.
            scrollOffset = 0;
        }
    }

    public void paint(int x, int y, int left, int right, Graphics g) {
        paintItems(x, y, left, right, g);
    }

    public void paintItems(int x, int y, int left, int right, Graphics g) {
        int clipX = g.getClipX(), clipY = g.getClipY();
        int clipWidth = g.getClipWidth(), clipHeight = g.getClipHeight();
        // clipRect narrows the current clip, so items cannot draw outside the box; the saved clip
        // is restored after.
        g.clipRect(left + marginLeft, y + marginTop, right - left - marginLeft - marginRight,
                contentHeight + paddingTop + paddingBottom);
        int inset = marginLeft + paddingLeft;
        view.paintItems(this, x + inset, y + marginTop + paddingTop - scrollOffset, left + inset,
                right - marginRight - paddingRight, g);
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    public boolean handleKey(int keyCode, int gameAction) {
        FormItem2 focus = view.focusItem;
        // The focused item sees the key first; only if it does not use it does the view try to
        // move the focus.
        if (focus != null && focus.handleKey(keyCode, gameAction)) {
            return true;
        }
        return view.keyTarget(keyCode, gameAction) != null;
    }

    public boolean needsRepaint() {
        boolean changed = super.needsRepaint();
        // True when the background animates, the view overflows or any child reports a change.
        changed |= view.hasOverflow();
        for (int i = 0; i < items.size(); i++) {
            changed |= getItem(i).needsRepaint();
        }
        return changed;
    }
}
