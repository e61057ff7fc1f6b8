/*
 * Lists the static numbers Vector, one selectable item per number. Select, when the list is not
 * empty, builds an SmsSender for the focused number with the text picked by Session.categoryIndex
 * and ChoiceForm.selectedIndex and starts it on a new thread. Every command then sets
 * BriveZa_2.menuIndex to -1 and is passed to the listener.
 */
package unnamed;

import java.util.Vector;

import BriveZa.main.BriveZa_2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * List of the numbers entered in InputForm; select sends the message of MessageForm to the
 * selected number.
 */
public class ContactPicker extends Form implements CommandListener {
    /** The numbers entered, as Strings; static, so they outlive the screen. */
    public static Vector numbers = new Vector();
    private CommandListener listener;
    private Command backCommand;
    private Command selectCommand;

    public ContactPicker(CommandListener listener, String title, int listType) {
        super(title, listType, Styles.okStyle);
        this.listener = listener;
        backCommand = new Command("رجوع", Command.BACK, 0);
        selectCommand = new Command("إرسال", Command.OK, 1);
        for (int i = 0; i < numbers.size(); i++)
            append((String) numbers.elementAt(i), null, Styles.selectStyle);
        addCommand(backCommand);
        setSelectCommand(selectCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        // With no numbers there is no item to read, so nothing is sent; the screen still closes
        // through the lines below.
        if (command == selectCommand && numbers.size() > 0) {
            SmsSender sender = new SmsSender();
            sender.setNumber((String) numbers.elementAt(getSelectedIndex()));
            sender.setText(Content.entries[Session.categoryIndex][ChoiceForm.selectedIndex]);
            // The send runs on its own thread, so the listener is called at once, without waiting
            // for it to finish.
            new Thread(sender).start();
        }
        BriveZa_2.menuIndex = -1;
        listener.commandAction(command, displayable);
    }
}
