/*
 * Hands a confirm and a cancel command to an Event in one static call.
 */
package unnamed;

import javax.microedition.lcdui.Command;

public final class CommandHelper {
    private CommandHelper() {
    }

    public static void bindCommands(Command yesCommand, Command cancelCommand, Event event) {
        event.setCommands(yesCommand, cancelCommand);
    }
}
