/*
 * Lists LookupTables.placeNames, one selectable item each. Back sets BriveZa_2.menuIndex to -1;
 * select stores the focused index in the static selectedIndex and sets menuIndex to 3. Every
 * command, those two included, then goes on to the listener given at construction.
 */
package unnamed;

import BriveZa.main.BriveZa_2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * List of the places; select keeps the chosen one for ConfirmDialog and goes there.
 */
public class CitySelectForm extends Form implements CommandListener {
    /** Index into LookupTables.placeNames; static, so it is also the next initial selection. */
    public static int selectedIndex;
    private CommandListener listener;
    private Command backCommand;
    private Command selectCommand;

    public CitySelectForm(CommandListener listener, String title, int listType) {
        super(title, listType, Styles.okStyle);
        this.listener = listener;
        backCommand = new Command("رجوع", Command.BACK, 0);
        selectCommand = new Command("أختيار", Command.OK, 1);
        for (int i = 0; i < LookupTables.placeNames.length; i++)
            append(LookupTables.placeNames[i], null, Styles.selectStyle);
        // An index outside the list is ignored by FormItem.setFocusIndex, so the first item,
        // focused by append, stays selected.
        setSelectedIndex(selectedIndex);
        addCommand(backCommand);
        setSelectCommand(selectCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == backCommand)
            BriveZa_2.menuIndex = -1;
        else if (command == selectCommand) {
            // Stored before the listener runs, so its handling already sees the new choice.
            selectedIndex = getSelectedIndex();
            BriveZa_2.menuIndex = 3;
        }
        // Commands other than back and select leave menuIndex as it is but still reach the
        // listener.
        listener.commandAction(command, displayable);
    }
}
