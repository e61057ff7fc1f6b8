/*
 * List form with a heading row, a default OK command and a back command. OK sets the static mode
 * to 1 and, when the form holds no items, menuIndex to 2; back sets menuIndex to -1. Both are then
 * forwarded to the listener.
 */
package unnamed;

import BriveZa.main.BriveZa_2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class ServiceEditForm extends Form implements CommandListener, ChangeListener {
    private CommandListener listener;
    private Command okCommand;
    private Command backCommand;
    /**
     * Static and shared by all instances. It is set to 1 by the OK command.
     */
    public static int mode = 0;

    public ServiceEditForm(CommandListener listener, String titleText, int listType) {
        super(titleText, listType, Styles.okStyle);
        this.listener = listener;
        okCommand = new Command("أختيار", Command.OK, 0);
        backCommand = new Command("رجوع", Command.BACK, 0);
        addTitle("تعديل الخدمه", null, Styles.setRowStyle);
        setDefaultCommand(okCommand);
        addCommand(backCommand);
        setCommandListener(this);
        setChangeListener(this);
    }

    public void commandAction(Command command, Displayable disp) {
         if (command == okCommand) {
            // mode is set before the empty check, so it becomes 1 even when there is nothing to
            // choose.
            mode = 1;
            if (countItems() == 0)
                BriveZa_2.menuIndex = 2;
        } else if (command == backCommand) {
            BriveZa_2.menuIndex = -1;
        }
        listener.commandAction(command, disp);
    }

    public void onEvent(Event e) {
        int type = e.getType();
        if (type == 3) {
            // type - 1 is always 2 here, so a type 3 event selects item index 2.
            selectItem(type - 1, true);
        }
    }

}
