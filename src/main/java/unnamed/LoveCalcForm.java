/*
 * Reads two names from the phone's own form and shows a score as a percentage in Arabic-Indic
 * digits. Calculating answers on the form itself and returns without telling the listener; only
 * the back command sets menuIndex -1 and passes on, so the MIDlet returns to the main menu.
 */
package unnamed;

import BriveZa.main.BriveZa_2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * The phone's own form: two names in, a percentage out. The same names always give the same
 * result; calculating stays on this screen.
 */
public class LoveCalcForm extends javax.microedition.lcdui.Form implements CommandListener {
    private CommandListener listener;
    private Command calcCommand;
    private Command backCommand;
    private TextField firstName;
    private TextField secondName;
    private StringItem result;

    public LoveCalcForm(CommandListener listener, String title) {
        super("حاسبة الحب");
        this.listener = listener;
        firstName = new TextField("الاسم الأول", "", 30, TextField.ANY);
        secondName = new TextField("الاسم الثاني", "", 30, TextField.ANY);
        result = new StringItem("النتيجة", "");
        append(firstName);
        append(secondName);
        append(result);
        calcCommand = new Command("احسب", Command.OK, 0);
        backCommand = new Command("رجوع", Command.BACK, 0);
        addCommand(calcCommand);
        addCommand(backCommand);
        setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == calcCommand) {
            String names = firstName.getString().trim();
            String other = secondName.getString().trim();
            // The names are trimmed first, so a name of only spaces gets the prompt too.
            if (names.length() == 0 || other.length() == 0) {
                result.setText("أدخل الاسمين");
                return;
            }
            names += other;
            int sum = 0;
            // Adds the char codes of both names, so swapping them gives the same score: "a" and
            // "b" give 97 + 98 = 195, and 195 % 101 = 94; the score always lies from 0 to 100.
            for (int i = 0; i < names.length(); i++)
                sum += names.charAt(i);
            result.setText(TextUtil.formatNumber(sum % 101 + "") + "%");
            return;
        }
        BriveZa_2.menuIndex = -1;
        listener.commandAction(command, displayable);
    }
}
