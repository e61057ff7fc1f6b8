/*
 * End-to-end tests that start the MIDlet in the headless emulator through Phone, press keys and
 * fire commands as a user would, and check the screens shown, the static selections and the SMS
 * lines the program prints. Every test begins with start(), which returns to a fresh main menu;
 * the tests share one running MIDlet and its static fields, so reset after each test puts those
 * fields back to their defaults.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;

import BriveZa.main.BriveZa_2;

public class AppTest {
    /**
     * Reads item i of a custom screen as a TextItem; a wrong index or item type fails the test
     * with an exception.
     */
    static String text(Event s, int i) {
        return ((TextItem) s.items.get(i)).getText();
    }

    static void sent(String line) throws Exception {
        // printed waits up to about five seconds for the line, and the line is also the failure
        // message.
        assertTrue(line, printed(line).contains(line));
    }

    /** Resets the static state the tests change, also when a test fails. */
    @After
    public void reset() {
        Prefs.mode = CitySelectForm.selectedIndex = ChoiceForm.selectedIndex = 0;
        Session.categoryIndex = ServiceEditForm.mode = 0;
        ContactPicker.numbers.removeAllElements();
        // Only a test that turned sound off needs the music restarted; a failure to start is
        // ignored so the cleanup itself cannot fail.
        if (!BriveZa_2.soundOn) {
            BriveZa_2.soundOn = true;
            try { BriveZa_2.player.start(); } catch (Exception e) { }
        }
    }

    @Test
    public void categoryEntriesOpenAndBackReturns() throws Exception {
        start();
        Form list = (Form) open(1, ChoiceForm.class);
        assertEquals(4, list.countItems());
        assertEquals("\u0661 - " + Content.entries[1][0], text(list, 0));
        assertEquals("\u0664 - " + Content.entries[1][3], text(list, 3));
        Event info = (Event) keys(SimInfo.class, DOWN, FIRE);
        assertEquals(Content.titles[1], ((TextItem) info.header).getText());
        assertEquals(Content.entries[1][1], text(info, 0));
        keys(ChoiceForm.class, RIGHT_SOFT);
        keys(LayoutConfig.class, RIGHT_SOFT);
    }

    @Test
    public void eachScreenOpensAndBackReturns() throws Exception {
        // Listed in menu order, so main menu item 2 + i opens screens[i]; items 0 and 1 are the
        // two categories.
        Class[] screens = { ServiceEditForm.class, MessageForm.class, InputForm.class,
                ContactPicker.class, Prefs.class, LoveCalcForm.class, Defaults.class, TableForm.class };
        start();
        for (int i = 0; i < screens.length; i++) {
            open(2 + i, screens[i]);
            // These two are the phone's own screens, left by firing their back command by label
            // instead of the soft key used on the others.
            if (screens[i] == InputForm.class || screens[i] == LoveCalcForm.class) command("رجوع");
            else key(RIGHT_SOFT);
            waitFor(LayoutConfig.class);
        }
    }

    @Test
    public void messageShowsLastEntryAndOkGoesOnToInput() throws Exception {
        start();
        open(1, ChoiceForm.class);
        keys(SimInfo.class, DOWN, DOWN, FIRE);
        keys(ChoiceForm.class, RIGHT_SOFT);
        keys(LayoutConfig.class, RIGHT_SOFT);
        Event msg = (Event) open(3, MessageForm.class);
        assertEquals(Content.entries[1][2], text(msg, msg.items.size() - 1));
        // assertSame proves the screen shown after OK is the very same MessageForm object.
        assertSame(msg, keys(MessageForm.class, LEFT_SOFT));
        assertEquals(7, BriveZa_2.menuIndex);
        keys(InputForm.class, LEFT_SOFT);
        command("رجوع");
        waitFor(LayoutConfig.class);
    }

    @Test
    public void serviceEditChooseLeadsToPlaces() throws Exception {
        start();
        open(2, ServiceEditForm.class);
        keys(CitySelectForm.class, FIRE);
        keys(LayoutConfig.class, RIGHT_SOFT);
    }

    @Test
    public void prefsModeChangesCode() throws Exception {
        start();
        open(6, Prefs.class);
        keys(LayoutConfig.class, DOWN, FIRE);
        assertEquals(1, Prefs.mode);
        open(2, ServiceEditForm.class);
        keys(CitySelectForm.class, FIRE);
        keys(ConfirmDialog.class, FIRE);
        keys(LayoutConfig.class, LEFT_SOFT);
        sent("SMS to 1002: الرياض");
    }

    @Test
    public void defaultsYesResetsSettings() throws Exception {
        start();
        Prefs.mode = 1;
        CitySelectForm.selectedIndex = 3;
        ChoiceForm.selectedIndex = 2;
        open(8, Defaults.class);
        keys(LayoutConfig.class, LEFT_SOFT);
        assertEquals(0, Prefs.mode + CitySelectForm.selectedIndex + ChoiceForm.selectedIndex);
    }

    @Test
    public void loveCalcNeedsBothNamesAndIsStable() throws Exception {
        start();
        javax.microedition.lcdui.Form f = (javax.microedition.lcdui.Form) open(7, LoveCalcForm.class);
        // The first and last pairs need the prompt; "a" with "b" gives 195 % 101 = 94 and "a" with
        // "c" gives 95, so the second and third results differ while the second and fourth match.
        String[][] pairs = { { "", "b" }, { "a", "b" }, { "a", "c" }, { "a", "b" }, { "a", " " } };
        String[] r = new String[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            ((TextField) f.get(0)).setString(pairs[i][0]);
            ((TextField) f.get(1)).setString(pairs[i][1]);
            command("احسب");
            r[i] = ((StringItem) f.get(2)).getText();
        }
        assertSame(f, waitFor(LoveCalcForm.class));
        assertEquals("أدخل الاسمين", r[0]);
        assertEquals("أدخل الاسمين", r[4]);
        assertTrue(r[1], r[1].matches("[\u0660-\u0669]+%"));
        assertFalse(r[1].equals(r[2]));
        assertEquals(r[1], r[3]);
        command("رجوع");
        waitFor(LayoutConfig.class);
    }

    @Test
    public void numberIsAddedListedAndSentTo() throws Exception {
        start();
        Session.categoryIndex = 1;
        ChoiceForm.selectedIndex = 2;
        TextBox box = (TextBox) open(4, InputForm.class);
        box.setString("");
        // An empty number adds nothing but still opens the picker, which then lists no numbers.
        command("موافق");
        assertEquals(0, ((Form) waitFor(ContactPicker.class)).countItems());
        assertEquals(0, ContactPicker.numbers.size());
        keys(LayoutConfig.class, RIGHT_SOFT);
        box = (TextBox) open(4, InputForm.class);
        box.setString("0501234567");
        command("موافق");
        Form picker = (Form) waitFor(ContactPicker.class);
        assertEquals(1, picker.countItems());
        assertEquals("0501234567", text(picker, 0));
        // FIRE on the number sends an SMS to it and returns to the main menu; the text follows the
        // category and entry set at the start.
        keys(LayoutConfig.class, FIRE);
        sent("SMS to 0501234567: العلم نور والجهل ظلام.");
    }

    @Test
    public void exitAsksFirstAndYesEnds() throws Exception {
        BriveZa_2 m = start();
        keys(BriveZa_2.ExitDialog.class, RIGHT_SOFT);
        keys(LayoutConfig.class, RIGHT_SOFT);
        keys(BriveZa_2.ExitDialog.class, RIGHT_SOFT);
        display().keyPressed(LEFT_SOFT); // key() would touch the ended MIDlet's display
        // Waits up to about two seconds for the emulator to drop the ended MIDlet; start() must
        // then launch a new one.
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == m; i++) Thread.sleep(20);
        assertNotSame(m, MIDletBridge.getCurrentMIDlet());
        assertNotSame(m, start());
    }

    @Test
    public void confirmYesSendsOnceNoSendsNothing() throws Exception {
        start();
        open(2, ServiceEditForm.class);
        keys(CitySelectForm.class, FIRE);
        // Three DOWNs pick place 3 before FIRE; the RIGHT_SOFT below answers no and goes back to
        // the places without sending.
        keys(ConfirmDialog.class, DOWN, DOWN, DOWN, FIRE);
        keys(CitySelectForm.class, RIGHT_SOFT);
        assertEquals(3, CitySelectForm.selectedIndex);
        keys(ConfirmDialog.class, FIRE);
        keys(LayoutConfig.class, LEFT_SOFT);
        sent("SMS to 1006: المدينة");
        Thread.sleep(300);
        // Splitting with limit -1 keeps empty pieces, so pieces minus one counts every "SMS to";
        // one means the no answer sent nothing.
        assertEquals(1, out.toString("UTF-8").split("SMS to ", -1).length - 1);
    }

    @Test
    public void placeAndModeMapToCode() throws Exception {
        // expected[p][mode] is the index into numericCodes; place 2 uses 4 in both modes, and
        // place 5 in mode 1 gives 9, "1010".
        int[][] expected = { { 0, 1 }, { 2, 3 }, { 4, 4 }, { 5, 6 }, { 7, 8 }, { 9, 9 }, { 10, 11 } };
        start();
        for (int p = 0; p < 7; p++) {
            for (int mode = 0; mode < 2; mode++) {
                CitySelectForm.selectedIndex = p;
                Prefs.mode = mode;
                // start() clears the output only once, so each round clears it to match only its
                // own SMS.
                out.reset();
                open(2, ServiceEditForm.class);
                keys(CitySelectForm.class, FIRE);
                keys(ConfirmDialog.class, FIRE);
                keys(LayoutConfig.class, LEFT_SOFT);
                sent("SMS to " + LookupTables.numericCodes[expected[p][mode]] + ": "
                        + LookupTables.placeNames[p]);
            }
        }
    }

    @Test
    public void musicLoopsAndSoundCommandToggles() throws Exception {
        start();
        Player player = BriveZa_2.player;
        assertEquals(Player.STARTED, player.getState());
        assertEquals(50, ((VolumeControl) player.getControl("VolumeControl")).getLevel());
        // LEFT_SOFT opens the command menu and DOWN, FIRE picks the sound command, which stops the
        // player; the relabelled command then sits at item 2.
        Event menu = (Event) keys(LayoutConfig.class, LEFT_SOFT, DOWN, FIRE);
        assertEquals(Player.PREFETCHED, player.getState());
        assertFalse(BriveZa_2.soundOn);
        assertEquals("تشغيل الصوت", ((SubMenuItem) menu.menu.getItem(2)).command.getLabel());
        // Two DOWNs reach that command at item 2, and picking it restarts the music.
        keys(LayoutConfig.class, LEFT_SOFT, DOWN, DOWN, FIRE);
        assertEquals(Player.STARTED, player.getState());
        assertTrue(BriveZa_2.soundOn);
    }
}
