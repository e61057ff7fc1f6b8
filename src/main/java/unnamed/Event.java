/*
 * Keys flow from keyPressed either to the open menu, to the soft-key commands or to the content
 * item. paint lays out the header and content below it, clamped above the command bar, then the
 * bar, then the open menu above the bar. Commands live only as SubMenuItem entries of menu;
 * backCommand and otherCommand rescan it each time, so the bar always matches the current entries.
 * updateContent reports animation, and paint repaints again while it returns true.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The base screen: a full-screen canvas that paints its style's background, its title, its items
 * and a bar for its commands, which it keeps itself. The right soft key fires the BACK, CANCEL or
 * EXIT command; the left one fires the other command, or opens a menu when there are several.
 */
public class Event extends Canvas implements InputListener {
    public Attributes style;
    public ItemList items;
    public FormItem2 header;
    public FormItem content;
    public FormItem menu;
    public boolean menuOpen;
    private CommandListener listener;
    private Command yesCommand, cancelCommand;

    public Event(String title, Attributes style, boolean fullScreen) {
        setFullScreenMode(fullScreen);
        this.style = style;
        // The content holds the screen's items, with this screen as owner so they can repaint it.
        content = new FormItem(true, this);
        if (style != null) {
            content.setStyle(style);
        }
        // Shares content's list: adding through items or through content changes the same list.
        items = content.items;
        menu = new FormItem(true, this);
        menu.setStyle(Styles.menuStyle);
        if (title != null && title.length() > 0) {
            // Without a title there is no header and the content starts at the top.
            header = new BaseItem(null, title, null, Styles.titleStyle);
        }
    }

    public void addCommand(Command command) {
        SubMenuItem item = new SubMenuItem(command, menu, Styles.numberStyle);
        item.owner = this;
        // Duplicates are not checked; adding one command twice gives two entries.
        menu.addItem(item);
        repaint();
    }

    public void removeCommand(Command command) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            if (((SubMenuItem) menu.getItem(i)).command == command) {
                // Only the first entry holding the command is removed.
                menu.items.remove(i);
                break;
            }
        }
        repaint();
    }

    public void setCommandListener(CommandListener listener) {
        this.listener = listener;
    }

    /** The commands the bar shows while the menu is open. */
    public void setCommands(Command yes, Command cancel) {
        yesCommand = yes;
        cancelCommand = cancel;
    }

    public void handleCommand(Command command) {
        // The menu closes even when no listener is set.
        menuOpen = false;
        if (listener != null) {
            listener.commandAction(command, this);
        }
    }

    private Command backCommand() {
        for (int i = 0; i < menu.getItemCount(); i++) {
            Command command = ((SubMenuItem) menu.getItem(i)).command;
            int type = command.getCommandType();
            // The first such command in the order added wins.
            if (type == Command.BACK || type == Command.CANCEL || type == Command.EXIT) {
                return command;
            }
        }
        return null;
    }

    /** The only command besides the back command, or null when there are none or several. */
    private Command otherCommand() {
        // Example: BACK and OK give OK; BACK, OK and HELP give null, so the left key opens the
        // menu; with no back command a single command is the other one.
        Command other = null;
        Command back = backCommand();
        for (int i = 0; i < menu.getItemCount(); i++) {
            Command command = ((SubMenuItem) menu.getItem(i)).command;
            if (command != back) {
                if (other != null) {
                    return null;
                }
                other = command;
            }
        }
        return other;
    }

    public void keyPressed(int keyCode) {
        if (menuOpen) {
            if (keyCode == -7) {
                menuOpen = false;
            } else {
                // While the menu is open, the key that fires the back command only closes it, and
                // the left soft key acts as FIRE on the focused entry.
                menu.handleKey(keyCode, keyCode == -6 ? FIRE : getGameAction(keyCode));
            }
        } else if (keyCode == -7) {
            Command back = backCommand();
            if (back != null) {
                handleCommand(back);
            }
        } else if (keyCode == -6) {
            Command other = otherCommand();
            if (other != null) {
                handleCommand(other);
            } else if (menu.getItemCount() > 1) {
                CommandHelper.bindCommands(Styles.yesCommand, Styles.cancelCommand, this);
                // Each opening starts at the first entry, two thirds of the screen wide and no
                // taller than the space above the bar.
                menu.setFocusIndex(0);
                menu.setMaxHeight(getHeight() - barHeight());
                menu.measure(getWidth() * 2 / 3, getWidth() * 2 / 3);
                menu.view.invalidate();
                menuOpen = true;
            }
        } else {
            content.handleKey(keyCode, getGameAction(keyCode));
        }
        // Every key, used or not, repaints the screen.
        repaint();
    }

    public void keyRepeated(int keyCode) {
    }

    public void keyReleased(int keyCode) {
    }

    public void showNotify() {
    }

    public void hideNotify() {
    }

    public void sizeChanged(int width, int height) {
    }

    /** Runs before each paint; true when something changed and the screen must paint again. */
    public boolean updateContent() {
        // The non-short-circuit | runs both checks, so content is always polled; the menu only
        // while it is open.
        return content.needsRepaint() | (menuOpen && menu.needsRepaint());
    }

    public int getType() {
        return 0;
    }

    private int barHeight() {
        // The bar labels are drawn 2 pixels below its top, leaving 2 pixels under the text.
        return Font.getDefaultFont().getHeight() + 4;
    }

    public void paint(Graphics g) {
        // Polled before painting; if true, the repaint at the end asks for another frame, which
        // keeps animated backgrounds running.
        boolean changed = updateContent();
        int width = getWidth();
        int height = getHeight();
        int barTop = height - barHeight();
        g.setColor(0x999999);
        // Grey under everything, so without a style background the screen is still filled.
        g.fillRect(0, 0, width, height);
        if (style != null && style.background != null) {
            style.background.paint(0, 0, width, height, g);
        }
        int top = 0;
        if (header != null) {
            top = header.preferredHeight(width, width);
            header.paint(0, 0, 0, width, g);
        }
        // The content gets the height between header and bar, so taller content scrolls;
        // preferredHeight runs its layout before it is painted.
        content.setMaxHeight(barTop - top);
        content.preferredHeight(width, width);
        content.paint(0, top, 0, width, g);

        // A side with no command shows an empty label.
        String left = "", right = "";
        if (menuOpen) {
            left = yesCommand.getLabel();
            right = cancelCommand.getLabel();
        } else {
            Command other = otherCommand();
            if (other != null) {
                left = other.getLabel();
            } else if (menu.getItemCount() > 1) {
                left = "خيارات";
            }
            Command back = backCommand();
            if (back != null) {
                right = back.getLabel();
            }
        }
        g.setColor(0x333333);
        g.fillRect(0, barTop, width, height - barTop);
        g.setColor(0xFFFFFF);
        g.setFont(Font.getDefaultFont());
        g.drawString(left, 2, barTop + 2, Graphics.LEFT | Graphics.TOP);
        g.drawString(right, width - 2, barTop + 2, Graphics.RIGHT | Graphics.TOP);

        if (menuOpen) {
            int menuWidth = menu.measure(width * 2 / 3, width * 2 / 3);
            // Measured again each paint and placed so its bottom touches the bar, at the left
            // edge.
            menu.paint(0, barTop - menu.measuredHeight, 0, menuWidth, g);
        }
        if (changed) {
            repaint();
        }
    }
}
