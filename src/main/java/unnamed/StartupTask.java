package unnamed;

import BriveZa.main.BriveZa_2;

/**
 * Started on a thread by the MIDlet's startApp: shows the first screen, the main menu.
 */
public class StartupTask implements Runnable {
    private BriveZa_2 midlet;

    public StartupTask(BriveZa_2 midlet) {
        this.midlet = midlet;
    }

    public void run() {
        midlet.showNextScreen();
    }
}
