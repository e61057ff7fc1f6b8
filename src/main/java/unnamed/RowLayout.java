package unnamed;

/**
 * Lays out all items of a container left to right on one line, each at its natural width.
 */
public class RowLayout extends GridLayout {

    public void layoutItems(FormItem2 parent, int firstLineWidth, int lineWidth) {
        columns = ((FormItem) parent).getItemCount();
        layoutMode = 2;
        super.layoutItems(parent, firstLineWidth, lineWidth);
    }
}
