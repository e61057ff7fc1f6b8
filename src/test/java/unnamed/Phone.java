package unnamed;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import BriveZa.main.BriveZa_2;

/** Runs the MIDlet in MicroEmulator's headless emulator and drives it as a user does. */
public class Phone {
    public static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, UP = -1, DOWN = -2, LEFT = -3,
            RIGHT = -4, FIRE = -5;
    /** What the program printed since the last reset. */
    public static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static PrintStream console;

    /** Starts the MIDlet once (again after it ended) and shows a new main menu. */
    public static BriveZa_2 start() throws Exception {
        if (!(MIDletBridge.getCurrentMIDlet() instanceof BriveZa_2)) {
            if (console == null) {
                console = System.out;
                System.setOut(new PrintStream(new OutputStream() {
                    public void write(int b) {
                        out.write(b);
                        console.write(b);
                    }
                }, true, "UTF-8"));
            }
            Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240",
                    "320", "BriveZa.main.BriveZa_2" });
        } else {
            waitFor(Displayable.class);
            display().getDisplay().callSerially(new Runnable() {
                public void run() {
                    BriveZa_2.menuIndex = -1;
                    midlet().showNextScreen();
                }
            });
            sync();
        }
        for (int i = 0; i < 500 && (midlet().currentScreen == null
                || display().getCurrent() != midlet().currentScreen); i++) {
            Thread.sleep(20);
        }
        waitFor(LayoutConfig.class);
        out.reset();
        return midlet();
    }

    public static BriveZa_2 midlet() {
        return (BriveZa_2) MIDletBridge.getCurrentMIDlet();
    }

    public static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Waits until the events queued so far, and those they queue, are handled. */
    public static void sync() throws Exception {
        for (int round = 0; round < 2; round++) {
            final Object done = new Object();
            synchronized (done) {
                display().getDisplay().callSerially(new Runnable() {
                    public void run() {
                        synchronized (done) {
                            done.notify();
                        }
                    }
                });
                done.wait(5000);
            }
        }
    }

    /** Waits until the shown screen, past any transition, is of the given class. */
    public static Displayable waitFor(Class type) throws Exception {
        for (int i = 0; i < 500; i++) {
            Displayable shown = display().getCurrent();
            if (type.isInstance(shown) && !(shown instanceof BaseCanvas)) {
                sync();
                return shown;
            }
            Thread.sleep(20);
        }
        fail("not shown: " + type.getName() + ", shown: " + display().getCurrent());
        return null;
    }

    /** Presses and releases a key on the shown screen. */
    public static void key(int code) throws Exception {
        display().keyPressed(code);
        display().keyReleased(code);
        sync();
    }

    /** Presses the keys in turn, then waits for the screen of the given class. */
    public static Displayable keys(Class next, int... codes) throws Exception {
        for (int i = 0; i < codes.length; i++) {
            key(codes[i]);
        }
        return waitFor(next);
    }

    /** Opens item index of the main menu. */
    public static Displayable open(int index, Class next) throws Exception {
        ((Form) waitFor(LayoutConfig.class)).setSelectedIndex(index);
        return keys(next, new int[] { FIRE });
    }

    /** Fires the command with the given label on a screen of the phone's own (lcdui) kind. */
    public static void command(String label) throws Exception {
        Vector commands = display().getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            Command c = ((CommandUI) commands.elementAt(i)).getCommand();
            if (c.getLabel().equals(label)) {
                display().commandAction(c, display().getCurrent());
                sync();
                return;
            }
        }
        fail("no command " + label);
    }

    /** Waits until the program printed text, and returns all it printed. */
    public static String printed(String text) throws Exception {
        for (int i = 0; i < 250 && out.toString("UTF-8").indexOf(text) < 0; i++) {
            Thread.sleep(20);
        }
        return out.toString("UTF-8");
    }

    /** Paints the screen into a 240x320 image on the event thread. */
    public static Image paint(final InputListener screen) throws Exception {
        final Image image = Image.createImage(240, 320);
        display().getDisplay().callSerially(new Runnable() {
            public void run() {
                screen.paint(image.getGraphics());
            }
        });
        sync();
        return image;
    }

    public static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }
}
