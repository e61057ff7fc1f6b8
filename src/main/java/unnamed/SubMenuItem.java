/*
 * Builds a nested menu out of Commands. Each item wraps one Command, and children added through
 * addChild go into a FormItem that is created on the first add and kept ordered by command
 * priority. While collapsed, FIRE or RIGHT expands an item that has children; while expanded,
 * paint draws the child list as a popup beside the item and handleKey forwards keys to it. An item
 * without children fires its own command on FIRE, and findItem searches every level below an item
 * for a given Command.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

/**
 * A menu item that has a sub menu.
 *
 */
public class SubMenuItem
    extends BaseItem {
  
  public SubMenuItem (final Command command, FormItem2 parent, final Attributes style) {
    super (null, command.getLabel (), null, style);
    selectable = 3;
    this.command = command;
    this.parent = parent;
  }
  
  /**
   * Adds the given Command to a sub menu.
   * @param command the command to be added
   * @param style the style of the sub menu item.
   */
  public void addSubItem (final Command command, final Attributes style) {
    // The new child's parent is this item, which is what depth counts.
    final SubMenuItem subItem = new SubMenuItem (command, this, style);
    addChild (subItem);
  }
  
  /**
   * Adds the given item to the sub menu, ordered by command priority.
   * @param item the item to be added
   */
  public void addChild (final SubMenuItem item) {
    // Children are kept in ascending priority value. A new item goes before the first child with a
    // strictly higher value, otherwise at the end, so equal priorities keep insertion order.
    // Example: with priorities 1 and 3, a new 2 lands at index 1 and a new 3 goes last.
    boolean added = false;
    if (subMenu != null) {
      final int prio = item.command.getPriority ();
      /** check for a command with a lower priority */
      int i = 0;
      for (final int len = subMenu.getItemCount (); i < len; i++) {
        final SubMenuItem child = (SubMenuItem) subMenu.getItem (i);
        if (child.command.getPriority () > prio) {
          subMenu.insertItem (i, item);
          added = true;
          break;
        }
      }
    }
    else {
      // The first child creates the sub menu. At depth 0 to 2 it is built without an owner
      // argument and takes the parent's owner if it has none; deeper items pass the parent's owner
      // to the constructor.
      final int depth = depth ();
      
      if (depth == 0) {
        subMenu = new FormItem (true);
      } else
      if (depth == 1) {
        subMenu = new FormItem (true);
      } else
      if (depth == 2) {
        subMenu = new FormItem (true);
      }
      
      if (subMenu == null) {
        subMenu = new FormItem (true, parent.owner);
      }
      else if (subMenu.owner == null) {
        subMenu.owner = parent.owner;
      }
      
      hasSubMenu = true;
      subMenu.parent = this;
    }
    // The first child always lands here, because the priority scan runs only on an existing sub
    // menu.
    if (!added) {
      subMenu.addItem (item);
    }
  }
  
  /**
   * Returns the number of SubMenuItem ancestors of this item.
   * @return the depth
   */
  public int depth () {
    // Ancestors that are not SubMenuItems are skipped without counting. Example: a parent FormItem
    // whose own parent is a SubMenuItem with no parent gives 1.
    FormItem2 current = parent;
    int depth = 0;
    while (current != null) {
      while (!(current instanceof SubMenuItem)) {
        if ((current = current.parent) == null) {
          return depth;
        }
      }
      if (current == null) {
        return depth;
      }
      current = current.parent;
      ++depth;
    }
    return depth;
  }
  
  public void layout (int firstLineWidth, int lineWidth) {
    // The marker's width plus margin is removed before the text is laid out and added back
    // afterwards, so the text never runs under the triangle.
    if (hasSubMenu) {
      firstLineWidth -= markerMargin + margin;
      lineWidth -= markerMargin + margin;
    }
    super.layout (firstLineWidth, lineWidth);
    if (hasSubMenu) {
      contentWidth += markerMargin + margin;
      // A marker taller than the text sets the height; otherwise it is centred, for example
      // content 12 and marker 8 give an offset of 2.
      if (markerHeight > contentHeight) {
        contentHeight = markerHeight;
      } else {
        markerOffset = (contentHeight - markerHeight) / 2;
      }
    }
  }
  
  public void paint (final int x, int y, int left, int right, Graphics g) {
    super.paint (x, y, left, right, g);
    if (hasSubMenu) {
      if (markerColor != -1) {
        g.setColor (markerColor);
      }
      // The triangle points right, with its tip at the item's right edge and its base markerMargin
      // to the left.
      final int endX = right - markerMargin;
      final int topY = y + markerOffset;
      g.fillTriangle (endX, topY, right, topY + markerHeight / 2, endX, topY + markerHeight);
      if (expanded) {
        final int clipX = g.getClipX ();
        final int clipWidth = g.getClipWidth ();
        final int clipY = g.getClipY () - 1;
        final int clipHeight = g.getClipHeight ();
        
        // The popup is measured to two thirds of the clip width.
        final int fullSubWidth = clipWidth * 2 / 3;
        final int subWidth = subMenu.measure (fullSubWidth, fullSubWidth);
        final int subHeight = subMenu.measuredHeight;
        
        /* prefer the right side of the item */
        int subX = right + margin;
        // Placement example: clip 0 to 240, left 20, right 200, margin 2, width 160. The right
        // side would end at 362, past 240, but 240 - 160 = 80 exceeds left + 10, so subX becomes
        // 240 - 161 = 79; failing that, the popup goes left of the item but not before clipX.
        if (subX + subWidth < clipX + clipWidth) {
          /* fits on the right */
        } else if (clipX + clipWidth - subWidth > left + 10) {
          subX = clipX + clipWidth - (subWidth + 1);
        } else {
          subX = Math.max (left - subWidth, clipX);
        }
        
        int subY = y;
        // A popup that runs past the bottom of the clip is shifted up by the overflow, but never
        // above clipY.
        if (subY + subHeight > clipY + clipHeight) {
          subY -= ((subY + subHeight) - (clipY + clipHeight));
          if (subY < clipY) {
            subY = clipY;
          }
        }
        
        // The offsets are stored relative to the item's left edge and top.
        subMenu.x = subX - left;
        subMenu.y = subY - y;
        subMenu.setMaxHeight (clipHeight);
        subMenu.paintItems (subX, subY, subX, subX + subWidth, g);
      }
    }
  }
  
  public boolean handleKey (final int keyCode, int gameAction) {
    // While expanded, every key is consumed. LEFT, or any key the sub menu does not handle,
    // collapses it.
    if (expanded) {
      if (gameAction == Canvas.LEFT) {
        setExpanded (false);
      } else if (!subMenu.handleKey (keyCode, gameAction)) {
        setExpanded (false);
      }
      return true;
    } else if (hasSubMenu && selectable != 0) {
      // A collapsed item with children opens on FIRE or RIGHT; other keys fall through and return
      // false.
      if (gameAction == Canvas.FIRE || gameAction == Canvas.RIGHT) {
        setExpanded (true);
        return true;
      }
    } else {
      // An item without a sub menu fires its own command on FIRE when it can take focus.
      if (gameAction == Canvas.FIRE && selectable != 0) {
        getCommandTarget ().handleCommand (command);
        return true;
      }
    }
    return false;
  }
  
  public void setExpanded (boolean expanded) {
    this.expanded = expanded;
    if (expanded) {
      /** some sample dimensions of the subMenu */
      subMenu.measure (getLayoutWidth (), 0);
    } else {
      // Collapsing resets focus and scroll so the next opening starts at the first child.
      if (subMenu != null) {
        subMenu.setFocusIndex (0);
        subMenu.setScrollOffset (0);
      }
    }
  }
  
  /**
   * Searches depth first in child order and returns the first item whose Command is the same
   * object; this item's own command is never compared.
   */
  public SubMenuItem findItem (final Command cmd) {
    if (!hasSubMenu) {
      return null;
    }
    for (int i = 0; i < subMenu.getItemCount (); i++) {
      final SubMenuItem item = (SubMenuItem) subMenu.getItem (i);
      if (item.command == cmd) {
        return item;
      }
      if (item.hasSubMenu) {
        final SubMenuItem subItem = item.findItem (cmd);
        if (subItem != null) {
          return subItem;
        }
      }
    }
    return null;
  }
  
  public void applyStyle (final Attributes style) {
    super.applyStyle (style);
    // Style keys 147 to 149 override colour, margin and height. Both sizes default to the font
    // height, which relies on super.applyStyle having set the font.
    final Integer markerColor = style.getInteger (147);
    if (markerColor != null) {
      this.markerColor = markerColor;
    }
    markerMargin = font.getHeight ();
    markerHeight = markerMargin;
    final Integer markerMargin = style.getInteger (148);
    if (markerMargin != null) {
      this.markerMargin = markerMargin;
    }
    final Integer markerHeight = style.getInteger (149);
    if (markerHeight != null) {
      this.markerHeight = markerHeight;
    }
  }
  
  public boolean needsRepaint () {
    boolean b = super.needsRepaint ();
    // The popup counts only while it is shown and this item has focus.
    if (expanded && focused) {
      b |= subMenu.needsRepaint ();
    }
    return b;
  }
  
  public void reset () {
    // Reset also collapses an open popup.
    if (hasSubMenu) {
      subMenu.reset ();
      if (expanded) {
        setExpanded (false);
      }
    }
    super.reset ();
  }
  
  public final Command command;
  private FormItem subMenu;
  public boolean hasSubMenu;
  private int markerMargin = 5;
  private int markerOffset;
  private int markerHeight = 5;
  /**
   * As an int, 0xffffffff is -1, the value paint treats as no marker colour, so by default the
   * triangle uses whatever colour super.paint left set.
   */
  private int markerColor = 0xffffffff;
  
  private boolean expanded;
}
