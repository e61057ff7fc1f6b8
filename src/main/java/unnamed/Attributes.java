package unnamed;

import javax.microedition.lcdui.Font;

/**
 * A style: margins, paddings, the gaps between items, layout flags, colour, font, background,
 * border and values stored under numeric keys.
 */
public class Attributes {
    /** Values that styles store under keys 209 and 158; nothing reads them. */
    public static final Object markerValue = new Object();
    public static final Object sharedValue = new Object();

    public int marginLeft, marginRight, marginTop, marginBottom;
    public int paddingLeft, paddingRight, paddingTop, paddingBottom;
    public int gapY, gapX;
    /** MIDP Item LAYOUT_* bits: 1 left, 2 right, 3 centre, 0x800 expand, 0x400 shrink. */
    public int layout;
    public int color;
    public ColorSource colorSource;
    public Font font;
    public ShapeBase background;
    public Border border;
    private short[] keys;
    private Object[] values;

    public Attributes(int marginLeft, int marginRight, int marginTop, int marginBottom,
                      int paddingLeft, int paddingRight, int paddingTop, int paddingBottom,
                      int gapY, int gapX, int layout, int color, ColorSource colorSource,
                      Font font, ShapeBase background, Border border, short[] keys,
                      Object[] values) {
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.gapY = gapY;
        this.gapX = gapX;
        this.layout = layout;
        this.color = color;
        this.colorSource = colorSource;
        this.font = font;
        this.background = background;
        this.border = border;
        this.keys = keys;
        this.values = values;
    }

    /** Returns the value stored under key, or null. */
    public Object getProperty(int key) {
        if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] == key) {
                    return values[i];
                }
            }
        }
        return null;
    }

    /** A ColorSource under the key is returned as its colour. */
    public Integer getInteger(int key) {
        Object value = getProperty(key);
        if (value instanceof ColorSource) {
            return new Integer(((ColorSource) value).color);
        }
        return (Integer) value;
    }

    public String getString(int key) {
        return (String) getProperty(key);
    }

    public int getColor() {
        return color;
    }
}
