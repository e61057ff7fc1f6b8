package unnamed;

import BriveZa.main.BriveZa_2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * List of the two modes; select keeps the chosen one in mode, which ConfirmDialog reads.
 */
public class Prefs extends Form implements CommandListener {
    /** 0 or 1; static, so it is also the next initial selection. */
    public static int mode;
    private CommandListener listener;
    private Command backCommand;
    private Command selectCommand;

    public Prefs(CommandListener listener, String title, int listType) {
        super(title, listType, Styles.optionStyle);
        this.listener = listener;
        backCommand = new Command("رجوع", Command.BACK, 0);
        selectCommand = new Command("أختيار", Command.OK, 1);
        append("النظام الأول", null, Styles.selectStyle);
        append("النظام الثاني", null, Styles.selectStyle);
        setSelectedIndex(mode);
        addCommand(backCommand);
        setSelectCommand(selectCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == selectCommand)
            mode = getSelectedIndex();
        BriveZa_2.menuIndex = -1;
        listener.commandAction(command, displayable);
    }
}
