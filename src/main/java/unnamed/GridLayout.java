/*
 * Lays out and paints the children of a FormItem group, either in one column or as a grid, and
 * moves key focus among them. layoutItems must run first: it records the group and fills
 * columnWidths, rowHeights and each child's x and y, which paintItems, paintGroup and keyTarget
 * then read. loadAttributes, called from activate and deactivate, sets columns and layoutMode from
 * attributes 4 and 5. Arrow keys pass through keyTarget, moveFocus and setFocus to the group's
 * setFocusWithDirection, while findNext updates focusIndex itself.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;

public class GridLayout extends FormBase {
    public int columns;
    /**
     * Pixel width of each column. Mode 3 keeps the parsed list, and every other grid layout pass
     * replaces the array.
     */
    public int[] columnWidths;
    /**
     * Height of the tallest item in each row; paintGroup uses it to step from row to row.
     */
    public int[] rowHeights;
    public int rowCount;
    // 0 = single column, 1 = equal widths, 2 = widths from content, 3 = explicit widths
    public int layoutMode = 0;
    /**
     * Painted after every other child in paintGroup, inside the bounds recorded for focusIndex.
     */
    public FormItem2 focusItem;
    public int focusIndex = -1;
    /**
     * Copied from the container on each layoutItems call. When false, moveFocus stops at either
     * end instead of wrapping.
     */
    public boolean cyclic = true;
    public boolean scrollable = true;
    public int selectionMode;
    public boolean wrap;
    public boolean dirty;
    /**
     * Container from the last layoutItems call. paintItems, keyTarget and setFocusWithDirection
     * all go through it, so layout must have run before them.
     */
    public FormItem group;

    /**
     * Measures every child through preferredWidth and preferredHeight, stores its x and y, and
     * sets contentWidth and contentHeight for the whole group.
     */
    public void layoutItems(FormItem2 parent, int firstLineWidth, int lineWidth) {
        FormItem container = (FormItem) parent;
        cyclic = container.cyclic;
        // Wrapping is switched off when container.child is null, or when it is a FormItem holding
        // more than one item.
        if (container.child == null || container.child instanceof FormItem && ((FormItem) container.child).getItems().length > 1)
            cyclic = false;
        group = container;
        FormItem2[] itemArray = container.getItems();
        // A lone item takes the single-column path in any mode, matching the children.length == 1
        // check in paintGroup.
        if (layoutMode != 0 && itemArray.length > 1) {
            boolean stretch = layoutMode == 2;
            // Mode 3 keeps the widths parsed in loadAttributes. Mode 2 first gives each column the
            // full width minus gaps, so items report their natural width. Mode 1 splits that width
            // evenly. For example, with lineWidth 100, 3 columns and gapX 5, mode 1 gives 30 and
            // mode 2 gives 90.
            if (layoutMode != 3) {
                int itemWidth;
                if (stretch)
                    itemWidth = lineWidth - (columns - 1) * gapX;
                else
                    itemWidth = (lineWidth - (columns - 1) * gapX) / columns;
                columnWidths = new int[columns];
                for (int i = 0; i < columns; i++)
                    columnWidths[i] = itemWidth;
            }
            // Rounds up, so a partial last row counts: 7 items in 3 columns give 3 rows.
            rowCount = (itemArray.length + columns - 1) / columns;
            rowHeights = new int[rowCount];
            int maxRowHeight = 0;
            int colIndex = 0;
            int rowIndex = 0;
            int[] autoWidths = null;
            if (stretch)
                autoWidths = new int[columns];
            int maxWidth = 0;
            int y = 0;
            int columnPos = 0;
            boolean hasFocusable = false;
            for (int i = 0; i < itemArray.length; i++) {
                FormItem2 item = itemArray[i];
                if (item.selectable != 0)
                    hasFocusable = true;
                int cellWidth = columnWidths[colIndex];
                // An item already wider than its cell loses stretchable before it is measured
                // against that cell.
                if (item.stretchable && item.layoutWidth > cellWidth)
                    item.stretchable = false;
                int itemWidth = item.preferredWidth(cellWidth, cellWidth);
                int itemHeight = item.preferredHeight(cellWidth, cellWidth);
                if (itemHeight > maxRowHeight)
                    maxRowHeight = itemHeight;
                if (stretch && itemWidth > autoWidths[colIndex])
                    autoWidths[colIndex] = itemWidth;
                if (itemWidth > maxWidth)
                    maxWidth = itemWidth;
                colIndex++;
                // x here is the sum of earlier cell widths without gapX; paintGroup later
                // overwrites it with the gapped position.
                item.y = y;
                item.x = columnPos;
                columnPos += cellWidth;
                if (colIndex == columns) {
                    colIndex = 0;
                    columnPos = 0;
                    rowHeights[rowIndex] = maxRowHeight;
                    y += maxRowHeight + gapY;
                    maxRowHeight = 0;
                    rowIndex++;
                }
            }
            if (hasFocusable) {
                selectionMode = 3;
            } else {
                selectionMode = 0;
            }
            // A partial last row adds its height with no gap, while a full last row already added
            // a trailing gapY. With rows of height 10 and gapY 2 in 3 columns, 6 items end at 24
            // and 5 items end at 22.
            if (colIndex != 0) {
                y += maxRowHeight;
            }
            if (stretch) {
                // Fits the measured widths into lineWidth minus the gaps. Columns no wider than an
                // even share keep their width, and the others split what is left.
                int totalMaxWidth = lineWidth - (columns - 1) * gapX;
                int perCellMax = totalMaxWidth / columns;
                int smallWidthSum = 0;
                int smallColumns = columns;
                int rawTotal = 0;
                for (int i = 0; i < autoWidths.length; i++) {
                    int wi = autoWidths[i];
                    if (wi <= perCellMax) {
                        smallWidthSum += wi;
                        smallColumns--;
                    }
                    rawTotal += wi;
                }
                if (rawTotal <= totalMaxWidth) {
                    columnWidths = autoWidths;
                } else {
                    // smallColumns is at least 1 here, because if every column were within
                    // perCellMax the total could not exceed totalMaxWidth. With lineWidth 100,
                    // gapX 5 and natural widths 20, 50, 60, the total is 90, perCellMax is 30 and
                    // the raw total is 130, so the two wide columns share 70 at 35 each.
                    int perCellSmall = (totalMaxWidth - smallWidthSum) / smallColumns;
                    int[] adjusted = new int[columns];
                    y = 0;
                    colIndex = 0;
                    rowIndex = 0;
                    maxRowHeight = 0;
                    // Row heights are rebuilt here from each item's last layout size. Only items
                    // in a wide column that are wider than perCellSmall are measured again, at
                    // that width.
                    for (int i = 0; i < itemArray.length; i++) {
                        FormItem2 item = itemArray[i];
                        int iw = item.layoutWidth;
                        int ih = item.layoutHeight;
                        if (autoWidths[colIndex] <= perCellMax) {
                            adjusted[colIndex] = autoWidths[colIndex];
                        } else {
                            if (iw > perCellSmall) {
                                item.stretchable = false;
                                iw = item.preferredWidth(perCellSmall, perCellSmall);
                                ih = item.preferredHeight(perCellSmall, perCellSmall);
                            }
                            if (iw > adjusted[colIndex])
                                adjusted[colIndex] = iw;
                        }
                        if (ih > maxRowHeight)
                            maxRowHeight = ih;
                        colIndex++;
                        item.y = y;
                        if (colIndex == columns) {
                            colIndex = 0;
                            rowHeights[rowIndex] = maxRowHeight;
                            y += maxRowHeight + gapY;
                            maxRowHeight = 0;
                            rowIndex++;
                        }
                    }
                    columnWidths = adjusted;
                    if (colIndex != 0) {
                        y += maxRowHeight;
                    }
                }
            } else {
                // Mode 1 without LAYOUT_EXPAND widens every column to the widest item. With the
                // flag, the even split is kept.
                if (layoutMode == 1 && !isAutoStretch()) {
                    for (int i = 0; i < columnWidths.length; i++) {
                        columnWidths[i] = maxWidth;
                    }
                }
            }
            // gapX is added after every column including the last, so 3 columns of 30 with gapX 5
            // give contentWidth 105.
            int totalWidth = 0;
            for (int i = 0; i < columnWidths.length; i++) {
                totalWidth += columnWidths[i] + gapX;
            }
            contentWidth = totalWidth;
            contentHeight = y;
            return;
        }
        // Single column. With LAYOUT_SHRINK, the focused item's width is left out of the scan. It
        // is then measured unaligned at lineWidth instead.
        boolean shrink = (group.flags & Item.LAYOUT_SHRINK) == Item.LAYOUT_SHRINK;
        int maxWidth = 0;
        int y = 0;
        boolean hasFocusable = false;
        for (int i = 0; i < itemArray.length; i++) {
            FormItem2 item = itemArray[i];
            int itemWidth = item.preferredWidth(firstLineWidth, lineWidth);
            int itemHeight = item.preferredHeight(firstLineWidth, lineWidth);
            if (item.selectable != 0)
                hasFocusable = true;
            // Zeroing the focused width keeps it out of maxWidth until it is measured again below.
            if (shrink && i == focusIndex)
                itemWidth = 0;
            if (itemWidth > maxWidth)
                maxWidth = itemWidth;
            item.y = y;
            item.x = 0;
            // y keeps a trailing gapY after the last item, so two items of height 10 with gapY 2
            // give contentHeight 24.
            y += itemHeight + gapY;
        }
        if (hasFocusable) {
            selectionMode = 3;
            if (shrink && focusItem != null) {
                FormItem2 fi = focusItem;
                fi.stretchable = false;
                int fiw;
                // aligned is cleared only for this measurement and then restored, so the width
                // taken is the item's unaligned width at lineWidth.
                if (fi.aligned) {
                    fi.aligned = false;
                    fiw = fi.preferredWidth(lineWidth, lineWidth);
                    fi.stretchable = false;
                    fi.aligned = true;
                } else {
                    fiw = fi.layoutWidth;
                }
                if (fiw > maxWidth)
                    maxWidth = fiw;
            }
        } else {
            selectionMode = 0;
        }
        contentHeight = y;
        contentWidth = maxWidth;
    }

    public boolean isAutoStretch() {
        return (flags & Item.LAYOUT_EXPAND) == Item.LAYOUT_EXPAND;
    }

    /**
     * Paints the group stored by layoutItems and passes the Graphics clip, so children outside it
     * are skipped.
     */
    public void paintItems(FormItem2 form, int x, int y, int left, int right, Graphics g) {
        paintGroup(group, group.getItems(), x, y, left, right, g.getClipX(),
                g.getClipY(),
                g.getClipWidth(),
                g.getClipHeight(),
                g);
    }

    /**
     * Positions come from posX and posY plus the stored heights and column widths, not from the
     * children's y fields. The focused child is skipped in the loop and drawn at the end, over its
     * neighbours.
     */
    public void paintGroup(FormItem container, FormItem2[] children, int posX, int posY, int left, int right, int clipX, int clipY, int clipW, int clipH, Graphics gr) {
        int focusY = 0;
        int focusX = posX;
        int focusRight = right;
        if (layoutMode == 0 || children.length == 1) {
            for (int j = 0; j < children.length; j++) {
                FormItem2 child = children[j];
                if (j == focusIndex) {
                    focusY = posY;
                    // The focused child is not painted yet, but preferredHeight is still called on
                    // it before its layoutHeight moves posY on.
                    child.preferredHeight(right - posX, right - left);
                } else {
                    paintItemIfVisible(child, j, posX, posY, left, right, clipX, clipY, clipW, clipH, gr);
                }
                posY += child.layoutHeight + gapY;
            }
        } else {
            // Each cell is painted with left and right bound to its own column, so alignment
            // inside an item works per cell.
            int x = left;
            int col = 0;
            int row = 0;
            for (int n = 0; n < children.length; n++) {
                FormItem2 item = children[n];
                int itemWidth = columnWidths[col];
                item.x = x - left;
                if (n == focusIndex) {
                    focusY = posY;
                    focusX = x;
                    focusRight = x + itemWidth;
                } else {
                    paintItemIfVisible(item, n, x, posY, x, x + itemWidth, clipX, clipY, clipW, clipH, gr);
                }
                x += itemWidth + gapX;
                col++;
                if (col == columns) {
                    col = 0;
                    x = left;
                    posY += rowHeights[row] + gapY;
                    row++;
                }
            }
        }
        // In the single-column path, focusX and focusRight stay posX and right, so the focused
        // item gets the full row width.
        if (focusItem != null) {
            paintItemIfVisible(focusItem, focusIndex, focusX, focusY, focusX, focusRight, clipX, clipY, clipW, clipH, gr);
        }
    }

    /**
     * Paints only when the item's rectangle overlaps the clip. Edges that merely touch don't
     * count: with a clip from y 0 to 100, an item at y 100 is skipped.
     */
    public void paintItemIfVisible(FormItem2 item, int index, int x, int y, int left, int right, int clipX, int clipY, int clipW, int clipH, Graphics gr) {
        if (y < clipY + clipH && y + item.layoutHeight > clipY
                && x < clipX + clipW && x + item.layoutWidth > clipX) {
            item.paint(x, y, left, right, gr);
        }
    }

    /**
     * Turns arrow game actions into focus moves and returns the newly focused child, or null when
     * focus does not move. Game actions that arrive from number keys 2, 4, 6 or 8 are not handled.
     */
    public FormItem2 keyTarget(int keyCode, int eventType) {
        FormItem2[] children = group.getItems();
        if ((eventType == Canvas.RIGHT && keyCode != Canvas.KEY_NUM6) ||
                (eventType == Canvas.DOWN && keyCode != Canvas.KEY_NUM8)) {
            // In a grid, DOWN starts columns - 1 ahead and UP starts at 1 - columns, so the single
            // step in moveFocus lands one row away in the same column.
            if (eventType == Canvas.DOWN && layoutMode != 0) {
                return moveFocus(true, columns - 1, children);
            }
            return moveFocus(true, 0, children);
        }
        if ((eventType == Canvas.LEFT && keyCode != Canvas.KEY_NUM4) || (eventType == Canvas.UP && keyCode != Canvas.KEY_NUM2)) {
            if (eventType == Canvas.UP && layoutMode != 0) {
                return moveFocus(false, 1 - columns, children);
            }
            return moveFocus(false, 0, children);
        }
        return null;
    }

    /**
     * Starts at focusIndex plus offset, then steps one item at a time past unselectable items. It
     * wraps at most once, and only when cyclic, as does a row step past either end. Returns null
     * when nothing selectable is found or the target is already focused. For example, with 3
     * columns and focus 1, DOWN lands on 4.
     */
    public FormItem2 moveFocus(boolean forward, int offset, FormItem2[] children) {
        int newIndex = focusIndex + offset;
        // Only row steps wrap here. With 7 children, 3 columns and focus 5, DOWN gives 7 % 7 = 0
        // and the loop then steps to 1. Without cyclic it reaches 8, which stops the loop and
        // returns null.
        if (offset != 0 && cyclic) {
            if (!forward) {
                if (newIndex < 0)
                    newIndex = children.length + newIndex;
            } else {
                newIndex %= children.length;
            }
        }
        // Allowing one wrap per call ends the loop after a full lap with nothing selectable.
        boolean allowWrapping = cyclic;
        FormItem2 ret = null;
        do {
            if (forward) {
                newIndex++;
                if (newIndex >= children.length) {
                    if (!allowWrapping)
                        break;
                    allowWrapping = false;
                    newIndex = 0;
                }
            } else if (--newIndex < 0) {
                if (!allowWrapping)
                    break;
                allowWrapping = false;
                newIndex = children.length - 1;
            }
            ret = children[newIndex];
        } while (ret.selectable == 0);
        // A break can leave ret on an unselectable item, which is why selectable is checked again.
        // Landing on the item already focused also returns null.
        if (ret != null && ret.selectable != 0 && ret != focusItem) {
            setFocus(newIndex, ret);
            return ret;
        } else return null;
    }

    /**
     * The direction is DOWN for a higher index, UP for a lower one and 0 for the same one; the
     * group makes the actual change.
     */
    public void setFocus(int index, FormItem2 item) {
        int direction;
        if (focusIndex < index) direction = Canvas.DOWN;
        else if (focusIndex == index) direction = 0;
        else direction = Canvas.UP;
        setFocusWithDirection(index, item, direction);
    }

    public void setFocusWithDirection(int index, FormItem2 item, int direction) {
        group.setFocusWithDirection(index, item, direction);
    }

    /**
     * Both activate and deactivate reload attributes, so columns and layoutMode can differ between
     * the active and inactive styles.
     */
    public void activate(Attributes attrs, int direction) {
        active = true;
        loadAttributes(attrs);
    }

    public void deactivate(Attributes state) {
        active = false;
        loadAttributes(state);
    }

    /**
     * Attribute 4 gives the column count; without it, the previous columns and layoutMode stay.
     * With it, the mode defaults to 2. Attribute 5 set to equal gives mode 1 and normal keeps mode
     * 2, while a list such as 30,40,20 for 3 columns gives mode 3 with those widths and a list of
     * the wrong length gives mode 2.
     */
    public void loadAttributes(Attributes attr) {
        super.loadAttributes(attr);
        Integer cols = attr.getInteger(4);
        if (cols == null)
            return;
        columns = cols.intValue();
        layoutMode = 2;
        String widths = attr.getString(5);
        if (widths != null) {
            if ("equal".equals(widths)) {
                layoutMode = 1;
            } else if (!"normal".equals(widths)) {
                String[] parts = StringUtils.split(widths, ',');
                if (parts.length != columns) {
                    layoutMode = 2;
                    return;
                }
                layoutMode = 3;
                columnWidths = new int[columns];
                // A non-numeric entry makes Integer.parseInt throw NumberFormatException out of
                // this method after layoutMode is already 3.
                for (int i = 0; i < parts.length; i++)
                    columnWidths[i] = Integer.parseInt(parts[i]);
            }
        }
    }

    /**
     * Moves step items at a time. A step past either end clamps to the last or first item when
     * step is above 1, and steps one at a time from there. Otherwise it wraps once, if wrapAround
     * is set. focusIndex changes only when a selectable item is found.
     */
    public FormItem2 findNext(FormItem2[] items, boolean down, int step, boolean wrapAround) {
        int i = focusIndex;
        FormItem2 item = null;
        boolean ok;
        do {
            ok = false;
            if (down) {
                i += step;
                if (i >= items.length) {
                    if (step > 1) {
                        i = items.length - 1;
                        step = 1;
                        ok = true;
                    } else if (wrapAround) {
                        i = 0;
                        step = 1;
                        wrapAround = false;
                        ok = true;
                    }
                } else {
                    ok = true;
                }
            } else {
                i -= step;
                if (i < 0) {
                    if (step > 1) {
                        i = 0;
                        step = 1;
                        ok = true;
                    } else if (wrapAround) {
                        i = items.length - 1;
                        step = 1;
                        wrapAround = false;
                        ok = true;
                    }
                } else {
                    ok = true;
                }
            }
        } while (ok && (item = items[i]).selectable == 0);
        // ok is false only when a step past an end can neither clamp nor wrap. With 5 items, focus
        // 3, moving down with step 3 clamps i to 4; with focusIndex -1 and step 1, the search
        // starts at 0.
        if (!ok)
            return null;
        focusIndex = i;
        return item;
    }

    public boolean hasOverflow() {
        return false;
    }

    public void onShow() {
    }

    /**
     * keyTarget moves focus when it finds a target, so this check also changes focus.
     */
    public boolean canHandleKey(int keyCode, int eventType) {
        return keyTarget(keyCode, eventType) != null;
    }

    public void invalidate() {
        dirty = true;
    }

}
