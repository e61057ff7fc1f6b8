package unnamed;

import BriveZa.main.BriveZa_2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * The main menu (screen 0): one item per Content category, then one item per other screen.
 * The MIDlet adds its sound and exit commands here; they are forwarded unchanged.
 */
public class LayoutConfig extends Form implements CommandListener {
    private static final String[] labels = { "تعديل الخدمه", "إرسال رسالة", "إضافة رقم",
            "الأرقام", "الإعدادات", "حاسبة الحب", "الإعدادات الافتراضية", "الجدول" };
    /** The screen each item of labels leads to. */
    private static final int[] screens = { 5, 6, 8, 9, 10, 11, 12, 13 };
    private CommandListener listener;
    private Command selectCommand;

    public LayoutConfig(CommandListener listener, String title, int listType) {
        super(title, listType, Styles.okStyle);
        this.listener = listener;
        selectCommand = new Command("أختيار", Command.OK, 1);
        for (int i = 0; i < Content.titles.length; i++)
            append(Content.titles[i], null, Styles.mainLeftStyle);
        for (int i = 0; i < labels.length; i++)
            append(labels[i], null, Styles.mainLeftStyle);
        setSelectCommand(selectCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == selectCommand) {
            int i = getSelectedIndex();
            if (i < Content.titles.length) {
                Session.categoryIndex = i;
                BriveZa_2.menuIndex = 0;
            } else {
                BriveZa_2.menuIndex = screens[i - Content.titles.length] - 1;
            }
        }
        listener.commandAction(command, displayable);
    }
}
