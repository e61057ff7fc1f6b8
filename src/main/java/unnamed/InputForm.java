/*
 * Asks for a phone number in the phone's own text box, at most 20 characters under the
 * phone-number constraint. OK stores the trimmed number unless it is empty and sets menuIndex 8,
 * back sets -1, and every command then goes on to the MIDlet's listener, which shows the screen
 * after menuIndex.
 */
package unnamed;

import BriveZa.main.BriveZa_2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The phone's own text box for a phone number. OK adds a non-empty number to
 * ContactPicker.numbers and goes to ContactPicker.
 */
public class InputForm extends TextBox implements CommandListener {
    private CommandListener listener;
    private Command okCommand;
    private Command backCommand;

    public InputForm(CommandListener listener, String title) {
        super("رقم الهاتف", "", 20, TextField.PHONENUMBER);
        this.listener = listener;
        okCommand = new Command("موافق", Command.OK, 0);
        backCommand = new Command("رجوع", Command.BACK, 0);
        addCommand(okCommand);
        addCommand(backCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            String number = getString().trim();
            // Trimming makes a box of only spaces count as empty, so nothing is stored but the
            // picker still opens.
            if (number.length() > 0)
                ContactPicker.numbers.addElement(number);
            BriveZa_2.menuIndex = 8;
        } else if (command == backCommand) {
            BriveZa_2.menuIndex = -1;
        }
        listener.commandAction(command, displayable);
    }
}
