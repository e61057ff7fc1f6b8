package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
    @Test
    public void mainMenuOpensAfterStart() throws Exception {
        Phone.start();
        Form menu = (Form) Phone.waitFor(LayoutConfig.class);
        assertEquals(Content.titles.length + 8, menu.countItems());
        assertEquals(0, menu.getSelectedIndex());
    }
}
