package unnamed;

/**
 * State shared between the screens.
 */
public class Session {
    /** Index into Content.titles and Content.entries of the chosen category. */
    public static int categoryIndex;
    /** Set to 1 by ChoiceForm; not read. */
    public static int viewMode;
}
