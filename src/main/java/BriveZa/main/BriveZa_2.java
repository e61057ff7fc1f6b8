/*
 * Runs as the MIDlet entry point. On the first start it loops a background AMR track and launches
 * a StartupTask thread, then steps the user through a fixed cycle of screen slots. showNextScreen
 * advances the shared menuIndex, builds the screen for that slot and shows it through
 * Styles.showScreen. commandAction handles the exit and sound commands and treats every other
 * command it receives as a request for the next screen. The sound toggle and exit commands are
 * added only to the slot-0 screen, and the inner ExitDialog either ends the app or rebuilds the
 * screen it replaced.
 */
package BriveZa.main;

import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Control;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.StartupTask;
import unnamed.MessageForm;
import unnamed.InputForm;
import unnamed.ChoiceForm;
import unnamed.ConfirmDialog;
import unnamed.ContactPicker;
import unnamed.CitySelectForm;
import unnamed.Defaults;
import unnamed.Dialog;
import unnamed.TableForm;
import unnamed.LayoutConfig;
import unnamed.LoveCalcForm;
import unnamed.LookupTables;
import unnamed.Prefs;
import unnamed.ServiceEditForm;
import unnamed.SimInfo;
import unnamed.Styles;

public class BriveZa_2 extends MIDlet implements CommandListener {
    /**
     * Shared statically; it decides which of the two sound commands the slot-0 screen gets, and it
     * changes only after the player call succeeds.
     */
    public static boolean soundOn = true;
    public static Display display;
    /**
     * Starts at -1 so the first showNextScreen call lands on slot 0.
     */
    public static int menuIndex;
    public Displayable currentScreen;
    private Command exitCommand;
    private Command soundOnCommand;
    private Command soundOffCommand;
    private VolumeControl volumeControl;
    public static Player player;
    private boolean started;

    public BriveZa_2() {
        display = Display.getDisplay(this);
        exitCommand = new Command("خروج", Command.EXIT, 0);
        soundOnCommand = new Command("تشغيل الصوت", Command.SCREEN, 0);
        soundOffCommand = new Command("إيقاف الصوت", Command.SCREEN, 0);
        menuIndex = -1;
    }

    public void startBackground() {
        // The startup work runs on its own thread, so startApp returns without waiting for it.
        Thread thread = new Thread(new StartupTask(this));
        thread.start();
    }

    public void startApp() {
        Styles.display = Display.getDisplay(this);
        // The platform calls startApp again on each resume: the music and the first screen start
        // only once.
        if (started) {
            return;
        }
        started = true;
        startMusic();
        startBackground();
    }

    public void startMusic() {
        try {
            InputStream ins = getClass().getResourceAsStream("/main.amr");
            player = Manager.createPlayer(ins, "audio/amr");
            // A loop count of -1 repeats the track until it is stopped.
            player.setLoopCount(-1);
            player.realize();
            player.prefetch();
            player.start();
            // The controls are scanned and the last VolumeControl found is kept.
            Control[] controls = player.getControls();
            for (int j = 0; j < controls.length; j++)
                if (controls[j] instanceof VolumeControl)
                    volumeControl = (VolumeControl) controls[j];
            // If no VolumeControl was found this throws, and like any failure above it is
            // swallowed, so the app keeps running without the level set.
            volumeControl.setLevel(50);
        }
        catch (Exception e) {
        }
    }

    public void showNextScreen() {
        menuIndex++;

        // Wraps after slot 13, so the cycle runs 0 to 13 and starts over; ExitDialog relies on
        // decrementing this to rebuild the current slot.
        if (menuIndex > 13) {
            menuIndex = 0;
        }

        switch (menuIndex) {
            case 0:
                currentScreen = new LayoutConfig(this, "", 3);
                break;
            case 1:
                currentScreen = new ChoiceForm(this, 3);
                break;
            case 2:
                currentScreen = new SimInfo(this);
                break;
            case 3:
                currentScreen = new CitySelectForm(this, "", 3);
                break;
            case 4:
                currentScreen = new ConfirmDialog(this, "");
                break;
            case 5:
                currentScreen = new ServiceEditForm(this, "", 3);
                break;
            case 6:
                currentScreen = new MessageForm(this, "");
                break;
            case 8:
                currentScreen = new InputForm(this, "");
                break;
            case 9:
                currentScreen = new ContactPicker(this, "", 3);
                break;
            case 10:
                currentScreen = new Prefs(this, "", 3);
                break;
            case 11:
                currentScreen = new LoveCalcForm(this, "");
                break;
            case 12:
                currentScreen = new Defaults(this, "");
                break;
            case 13:
                currentScreen = new TableForm(this, "", LookupTables.table);
                break;
        }
        // Only the slot-0 screen gets the toggle and exit commands, and the toggle added is the
        // one that inverts the current soundOn.
        if (menuIndex == 0) {
            if (soundOn) {
                currentScreen.addCommand(soundOffCommand);
            }
            else {
                currentScreen.addCommand(soundOnCommand);
            }
            currentScreen.addCommand(exitCommand);
        }
        Styles.showScreen(display, currentScreen);
    }

    public void commandAction(Command c, Displayable s) {
        if (c == exitCommand) {
            // Exit asks for confirmation first; ExitDialog listens to its own yes and no commands.
            currentScreen = new ExitDialog("تفعيل الخروج");
            Styles.showScreen(display, currentScreen);
        }
        else if (c == soundOffCommand) {
            try {
                // Swapping the commands on currentScreen keeps the visible toggle matching the new
                // state.
                currentScreen.removeCommand(soundOffCommand);
                currentScreen.addCommand(soundOnCommand);
                player.stop();
                soundOn = false;
            }
            catch (Exception e) {

            }
        }
        else if (c == soundOnCommand) {
            try {
                currentScreen.removeCommand(soundOnCommand);
                currentScreen.addCommand(soundOffCommand);
                player.start();
                soundOn = true;
            }
            catch (Exception ex) {
            }
        }
        else {
            // Any other command delivered to this listener advances the cycle by one slot.
            showNextScreen();
        }
    }

    public void pauseApp() {

    }

    /**
     * Swallows the exception that destroyApp declares, so ExitDialog can end the app with a plain
     * call.
     */
    public void exitApp() {
        try {
            destroyApp(true);
        }
        catch (MIDletStateChangeException e) {
        }
    }

    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        // Ends the app whatever the unconditional flag says.
        notifyDestroyed();
    }
    /**
     * Confirms exit. Yes ends the MIDlet through exitApp. No steps menuIndex back by one so
     * showNextScreen rebuilds the slot that was active: menuIndex 5 becomes 4, then 5 again, which
     * gives a fresh ServiceEditForm.
     */
    public class ExitDialog extends Dialog implements CommandListener {
        private Command yesCommand, noCommand;
        private final BriveZa_2 owner;

        public ExitDialog(String message) {
            super("", Styles.exitStyle);
            owner = BriveZa_2.this;
            yesCommand = new Command("نعم", Command.OK, 0);
            noCommand = new Command("لا", Command.BACK, 0);
            setMessage("خروج", Styles.badgeStyle);
            addCommand(yesCommand);
            addCommand(noCommand);
            setCommandListener(this);
        }

        public void commandAction(Command command, Displayable displayable) {
            if (command == yesCommand) {
                owner.exitApp();
            }
            else if (command == noCommand) {
                menuIndex--;
                owner.showNextScreen();
            }
        }
    }
}
