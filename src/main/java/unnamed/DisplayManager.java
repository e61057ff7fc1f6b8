package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Shows screens on the display and remembers the shown one in current, an entry of its own type.
 */
public class DisplayManager {
    /** The last screen shown; null before the first show. */
    public static DisplayManager current;

    public Displayable displayable;

    public static void show(Display display, Displayable d) {
        DisplayManager entry = new DisplayManager();
        entry.displayable = d;
        current = entry;
        display.setCurrent(d);
    }

    public static boolean isCurrent(Displayable d) {
        return current != null && current.displayable == d;
    }

    public static void refresh(Displayable d) {
        if (d instanceof Canvas) {
            ((Canvas) d).repaint();
        }
    }
}
