/*
 * Appends each cell of the table row by row as its own item in listStyle, so a table of five
 * two-cell rows gives ten items, and leaves the split into columns to the form's style.
 */
package unnamed;

import BriveZa.main.BriveZa_2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Shows a table of rows of two cells; backStyle lays the cells out in two equal columns.
 */
public class TableForm extends Form implements CommandListener {
    private CommandListener listener;
    private Command backCommand;

    public TableForm(CommandListener listener, String title, String[][] table) {
        super(title, 3, Styles.backStyle);
        this.listener = listener;
        backCommand = new Command("رجوع", Command.BACK, 0);
        for (int i = 0; i < table.length; i++)
            for (int j = 0; j < table[i].length; j++)
                append(table[i][j], null, Styles.listStyle);
        addCommand(backCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        // Every command, whatever its kind, sets -1, so the listener goes back to the main menu.
        BriveZa_2.menuIndex = -1;
        listener.commandAction(command, displayable);
    }
}
