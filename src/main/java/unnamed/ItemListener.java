package unnamed;

/**
 * Receives the items that an ItemScreen queued.
 */
public interface ItemListener {
    void itemAdded(FormItem2 item);
}
