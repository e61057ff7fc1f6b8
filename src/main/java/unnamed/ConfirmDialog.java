/*
 * Shows a yes/no confirmation dialog. The constructor derives choice from
 * CitySelectForm.selectedIndex and Prefs.mode as they stand at that moment. Pressing yes fills the
 * Submission singleton with the place name for the selected index and the numeric code at choice,
 * sends it, and sets BriveZa_2.menuIndex to -1, while no sets it to 2. Every command is then
 * passed on to the listener given at construction.
 */
package unnamed;

import BriveZa.main.BriveZa_2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class ConfirmDialog extends Dialog implements CommandListener {
    private CommandListener listener;
    private Command yesCommand;
    private Command noCommand;
    private int choice;

    public ConfirmDialog(CommandListener listener, String titleText) {
        super(titleText, Styles.okStyle);
        this.listener = listener;
        yesCommand = new Command("نعم", Command.OK, 0);
        noCommand = new Command("لا", Command.BACK, 0);
        setMessage("هل انت متاكد وتريد الإستمرار !!", Styles.confirmStyle);
        // Indexes 2 and 5 ignore the mode, and the others map mode 0 and 1 to consecutive values,
        // so index 3 in mode 1 gives 6. When no branch matches, choice stays 0.
        if (CitySelectForm.selectedIndex == 0 && Prefs.mode == 0)
            choice = 0;
        else if (CitySelectForm.selectedIndex == 0 && Prefs.mode == 1)
            choice = 1;
        else if (CitySelectForm.selectedIndex == 1 && Prefs.mode == 0)
            choice = 2;
        else if (CitySelectForm.selectedIndex == 1 && Prefs.mode == 1)
            choice = 3;
        else if (CitySelectForm.selectedIndex == 2 )
            choice = 4;
        else if (CitySelectForm.selectedIndex == 3 && Prefs.mode == 0)
            choice = 5;
        else if (CitySelectForm.selectedIndex == 3 && Prefs.mode == 1)
            choice = 6;
        else if (CitySelectForm.selectedIndex == 4 && Prefs.mode == 0)
            choice = 7;
        else if (CitySelectForm.selectedIndex == 4 && Prefs.mode == 1)
            choice = 8;
        else if (CitySelectForm.selectedIndex == 5)
            choice = 9;
        else if (CitySelectForm.selectedIndex == 6 && Prefs.mode == 0)
            choice = 10;
        else if (CitySelectForm.selectedIndex == 6 && Prefs.mode == 1)
            choice = 11;
        addCommand(yesCommand);
        addCommand(noCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable disp) {
        if (command == yesCommand) {
            Submission sender = Submission.getInstance();
            // The place is read from selectedIndex when the command is pressed, while the code
            // uses choice as fixed in the constructor.
            sender.setPlace(LookupTables.placeNames[CitySelectForm.selectedIndex]);
            sender.setCode(LookupTables.numericCodes[choice]);
            sender.send();
            BriveZa_2.menuIndex = -1;
        } else if (command == noCommand) {
            BriveZa_2.menuIndex = 2;
        }
        listener.commandAction(command, disp);
    }

}
