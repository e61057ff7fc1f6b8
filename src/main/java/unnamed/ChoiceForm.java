/*
 * Shows the entries of the current category as a numbered, selectable list and keeps the chosen
 * position in a static field, so the next form opens on it. On back or select it first sets a
 * shared menu index and then forwards the command to the listener given at construction.
 */
package unnamed;

import BriveZa.main.BriveZa_2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class ChoiceForm extends Form implements CommandListener {

	private CommandListener listener;
	private Command backCommand;
	private Command selectCommand;
	public static int selectedIndex;
	private String label = "";

	public ChoiceForm(CommandListener listener, int listType) {
		super("", listType, Styles.okStyle);
		this.listener = listener;

		backCommand = new Command("رجوع", Command.BACK, 0);
		selectCommand = new Command("أختيار", Command.OK, 1);
		Session.viewMode = 1;
		super.setHeader(Content.titles[Session.categoryIndex], Styles.tabStyle);

		addCommand(backCommand);
		setSelectCommand(selectCommand);
		setCommandListener(this);

		buildItems();
	}

	private void buildItems() {

		// The prefix is the one-based position, so entry 0 becomes the formatted "1" followed by "
		// - ".
		for (int i = 0; i < Content.entries[Session.categoryIndex].length; i++) {
			label = TextUtil.formatNumber(i + 1 + "");
			super.append(label + " - " + Content.entries[Session.categoryIndex][i], null, Styles.selectStyle);
		}
		setSelectedIndex(selectedIndex);
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == backCommand)
			BriveZa_2.menuIndex = -1;
		else if (command == selectCommand) {
			selectedIndex = getSelectedIndex();
			BriveZa_2.menuIndex = 1;
		}
		listener.commandAction(command, displayable);
	}
}
