/*
 * Builds its header and its one text item from Session.categoryIndex and ChoiceForm.selectedIndex
 * when constructed, so both must be set first; later changes to them do not reach a built screen.
 */
package unnamed;

import BriveZa.main.BriveZa_2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Shows the entry chosen in ChoiceForm under its category's title. BACK returns to ChoiceForm.
 */
public class SimInfo extends Form implements CommandListener {
    private CommandListener listener;
    private Command backCommand;

    public SimInfo(CommandListener listener) {
        super("", 3, Styles.okStyle);
        this.listener = listener;
        backCommand = new Command("رجوع", Command.BACK, 0);
        setHeader(Content.titles[Session.categoryIndex], Styles.tabStyle);
        addTextItem(Content.entries[Session.categoryIndex][ChoiceForm.selectedIndex],
                Styles.captionStyle);
        addCommand(backCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        // 0 rather than -1 makes the MIDlet show screen 1, the category's entry list, instead of
        // the main menu.
        if (command == backCommand)
            BriveZa_2.menuIndex = 0;
        listener.commandAction(command, displayable);
    }
}
