package unnamed;

/**
 * Base of the views that lay out a container's items: the gaps between items, the layout flags,
 * the background and border of the last style loaded, and the size of the content.
 */
public abstract class FormBase {
    public int gapX;
    public int gapY;
    public int contentWidth;
    public int contentHeight;
    public int flags;
    public boolean active;
    private ShapeBase background;
    private Border border;

    public void loadAttributes(Attributes attributes) {
        gapX = attributes.gapX;
        gapY = attributes.gapY;
        flags = attributes.layout;
        background = attributes.background;
        border = attributes.border;
    }

    public ShapeBase getBackground() {
        return background;
    }

    public Border getBorder() {
        return border;
    }
}
