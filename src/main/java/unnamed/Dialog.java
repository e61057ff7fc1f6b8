package unnamed;

import java.io.IOException;

/**
 * A screen with a message and, when the message's style names one under key 191, an icon above it.
 */
public class Dialog extends ItemScreen {

    public Dialog(String title, Attributes style) {
        super(title, style);
    }

    public void setMessage(String text, Attributes style) {
        String icon = style.getString(191);
        if (icon != null) {
            try {
                addItem(new LabelItem(null, Styles.loadImage(icon, null, true), 0, null, 3, null), null);
            } catch (IOException e) {
            }
        }
        addTextItem(text, style);
    }
}
