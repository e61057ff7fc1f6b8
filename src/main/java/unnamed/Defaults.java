/*
 * Yes/no dialog whose yes sets Prefs.mode, CitySelectForm.selectedIndex and
 * ChoiceForm.selectedIndex to 0. Either answer then sets BriveZa_2.menuIndex to -1 and passes the
 * command on to the listener.
 */
package unnamed;

import BriveZa.main.BriveZa_2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Asks whether to restore the defaults; yes sets the mode and both remembered selections back
 * to 0.
 */
public class Defaults extends Dialog implements CommandListener {
    private CommandListener listener;
    private Command yesCommand;
    private Command noCommand;

    public Defaults(CommandListener listener, String title) {
        super(title, Styles.constStyle);
        this.listener = listener;
        yesCommand = new Command("نعم", Command.OK, 0);
        noCommand = new Command("لا", Command.BACK, 0);
        setMessage("استعادة الإعدادات الافتراضية؟", Styles.confirmStyle);
        addCommand(yesCommand);
        addCommand(noCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == yesCommand) {
            // The static selections also become the initial focus the next time those lists are
            // built.
            Prefs.mode = 0;
            CitySelectForm.selectedIndex = 0;
            ChoiceForm.selectedIndex = 0;
        }
        BriveZa_2.menuIndex = -1;
        listener.commandAction(command, displayable);
    }
}
