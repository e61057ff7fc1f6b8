package unnamed;

/**
 * A colour of a style, or no colour at all when transparent is set.
 */
public class ColorSource {
    public int color;
    public boolean transparent;

    public ColorSource(int color, boolean transparent) {
        this.color = color;
        this.transparent = transparent;
    }
}
