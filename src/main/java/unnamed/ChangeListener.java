/*
 * Callback that receives Event objects; ServiceEditForm acts on them by event type.
 */
package unnamed;

public interface ChangeListener {
    void onEvent(Event event);
}
