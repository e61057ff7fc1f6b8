package unnamed;

import BriveZa.main.BriveZa_2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Shows the entry last chosen in ChoiceForm as the message to send. OK leaves menuIndex as it
 * is, so the MIDlet moves on (7 shows this screen again, then 8 asks for a number).
 */
public class MessageForm extends Dialog implements CommandListener {
    private CommandListener listener;
    private Command okCommand;
    private Command backCommand;

    public MessageForm(CommandListener listener, String title) {
        super(title, Styles.messageStyle);
        this.listener = listener;
        okCommand = new Command("موافق", Command.OK, 0);
        backCommand = new Command("رجوع", Command.BACK, 0);
        setMessage(Content.entries[Session.categoryIndex][ChoiceForm.selectedIndex],
                Styles.captionStyle);
        addCommand(okCommand);
        addCommand(backCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == backCommand)
            BriveZa_2.menuIndex = -1;
        listener.commandAction(command, displayable);
    }
}
