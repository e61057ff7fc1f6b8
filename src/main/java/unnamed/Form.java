/*
 * Builds on ItemScreen a list whose selection is the content view's focus index. append adds
 * focusable BaseItems numbered by position, the first focusing itself. FIRE runs the select
 * command through Event.handleCommand while the menu is closed; other keys go to Event. itemAdded,
 * reached through itemListener, forwards to the change listener.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

/**
 * A list screen: selectable items, a title, a select command fired on FIRE and a change listener
 * told when the focused item changes.
 */
public class Form extends ItemScreen implements ItemListener {
    private int type;
    private Command selectCommand;
    private ChangeListener changeListener;

    public Form(String title, int type, Attributes style) {
        super(title, style);
        this.type = type;
        // Item additions reported through itemListener reach itemAdded here.
        itemListener = this;
    }

    /** Adds a selectable item; the first one takes the focus. */
    public int append(String text, Image image, Attributes style) {
        BaseItem item = new BaseItem(null, text, image, style);
        // Any non-zero value makes the item focusable.
        item.selectable = 3;
        // The position before adding; BaseItem puts it in place of %INDEX% in its icon path.
        item.index = items.size();
        int index = addItem(item, null);
        // Only when nothing is focused yet, so later appends leave the selection alone.
        if (getSelectedIndex() < 0) {
            selectItem(index, true);
        }
        return index;
    }

    public void addTitle(String text, Image image, Attributes style) {
        header = new BaseItem(null, text, image, style);
    }

    public void setHeader(String text, Attributes style) {
        addTitle(text, null, style);
    }

    public void setSelectCommand(Command command) {
        selectCommand = command;
        // The select command also becomes a bar or menu command.
        addCommand(command);
    }

    public void setDefaultCommand(Command command) {
        setSelectCommand(command);
    }

    public void setChangeListener(ChangeListener listener) {
        changeListener = listener;
    }

    public int countItems() {
        return items.size();
    }

    public int getSelectedIndex() {
        return content.view.focusIndex;
    }

    public void selectItem(int index, boolean selected) {
        content.setFocusIndex(index);
    }

    public void setSelectedIndex(int index) {
        selectItem(index, true);
    }

    public int getType() {
        return type;
    }

    public void itemAdded(FormItem2 item) {
        if (changeListener != null) {
            changeListener.onEvent(this);
        }
    }

    public void keyPressed(int keyCode) {
        // The soft keys are left out so they keep their bar roles from Event even where their game
        // action is FIRE; a FIRE while the menu is open goes to the menu.
        if (!menuOpen && selectCommand != null && keyCode != -6 && keyCode != -7
                && getGameAction(keyCode) == FIRE) {
            handleCommand(selectCommand);
        } else {
            super.keyPressed(keyCode);
        }
    }
}
