/*
 * Starts the app and checks that the main menu shows every content title plus eight more entries,
 * with the first one focused. It also checks that pausing and then restarting keeps the same
 * started player and menu index.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

import BriveZa.main.BriveZa_2;

public class StartTest {
    @Test
    public void mainMenuOpensAfterStart() throws Exception {
        Phone.start();
        Form menu = (Form) Phone.waitFor(LayoutConfig.class);
        assertEquals(Content.titles.length + 8, menu.countItems());
        assertEquals(0, menu.getSelectedIndex());
    }

    /** A resume keeps the one player and the screen shown. */
    @Test
    public void resumeKeepsMusicAndScreen() throws Exception {
        Phone.start();
        Player player = BriveZa_2.player;
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        Thread.sleep(200);
        Phone.sync();
        assertSame(player, BriveZa_2.player);
        assertEquals(Player.STARTED, player.getState());
        assertEquals(0, BriveZa_2.menuIndex);
    }
}
