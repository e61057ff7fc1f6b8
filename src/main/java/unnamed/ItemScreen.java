package unnamed;

/**
 * ItemScreen — a screen holding a list of items.
 *
 * <p>While an item listener is registered, items passed to
 * {@link #queueItem(FormItem2)} are queued and later delivered to it by
 * {@link #flushQueue()}.
 */
public class ItemScreen extends Event {

	// ---- Fields ----

	/**
	 * Receives the queued items.
	 */
	public ItemListener itemListener;

	/**
	 * Items queued for {@link #itemListener}; created on first use and
	 * emptied by {@link #flushQueue()}.
	 */
	private ItemList pendingItems;

	// ---- Constructors ----

	/**
	 * Creates an empty ItemScreen with the given title and style.
	 *
	 * @param title the screen title
	 * @param style the visual style
	 */
	public ItemScreen(String title, Attributes style) {
		// A null item array adds no initial items.
		this(title, null, style);
	}

	/**
	 * Creates an ItemScreen pre-populated with the given items.
	 *
	 * @param title the screen title
	 * @param items initial items (may be null)
	 * @param style the visual style
	 */
	public ItemScreen(String title, FormItem2[] items, Attributes style) {
		super(title, style, true);
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				// Unlike addItem, these initial items get no container and no style.
				this.items.add(items[i]);
			}
		}
	}

	// ---- Methods ----

	/**
	 * Appends an item to the screen, sets this screen as its container and
	 * applies the given style to it if one is passed.
	 *
	 * @param item the item to append
	 * @param inlineStyle optional style for the item (may be null)
	 * @return the index of the newly appended item
	 */
	public int addItem(FormItem2 item, Attributes inlineStyle) {
		item.owner = this;
		this.items.add(item);

		if (inlineStyle != null) {
			item.applyStyle(inlineStyle);
		}

		// If this screen is the one currently shown, refresh it
		if (DisplayManager.isCurrent(this)) {
			DisplayManager.refresh(this);
		}
		// The result is the last position, for example 0 for the first item added.
		return this.items.size() - 1;
	}

	/**
	 * Creates a TextItem from the given text and appends it to this
	 * screen.
	 *
	 * @param text the text content for the item
	 * @param inlineStyle optional style for the item (may be null)
	 * @return the index of the newly appended text item
	 */
	public int addTextItem(String text, Attributes inlineStyle) {
		return this.addItem(new TextItem(null, text, inlineStyle), null);
	}

	/**
	 * Queues an item for delivery to the item listener. Does nothing
	 * while no listener is registered.
	 *
	 * @param item the item to queue
	 */
	public synchronized void queueItem(FormItem2 item) {
		// Items queued while no listener is set are dropped, not kept for a later listener.
		if (this.itemListener != null) {
			if (this.pendingItems == null) {
				this.pendingItems = new ItemList();
			}
			// Adding here and removing in flushQueue lock the same list.
			synchronized (this.pendingItems) {
				this.pendingItems.add(item);
			}
		}
	}

	/**
	 * Delivers all queued items to the item listener, removing them from
	 * the queue. The same item queued several times in a row is delivered
	 * only once.
	 */
	public void flushQueue() {

		if (this.pendingItems != null && this.itemListener != null) {
			FormItem2 previousItem = null;
			// Draining continues until the list is empty, so items queued during delivery go out
			// in the same flush.
			while (this.pendingItems.size() > 0) {
				FormItem2 currentItem;
				synchronized (this.pendingItems) {
					currentItem = (FormItem2) this.pendingItems.remove(0);
				}
				// Only back-to-back repeats are skipped: A, A, B, A delivers A, B, A.
				if (currentItem != previousItem) {
					this.itemListener.itemAdded(currentItem);
					previousItem = currentItem;
				}
			}

		}

	}

	/**
	 * Flushes any queued items to the item listener, then delegates to
	 * {@link Event#updateContent()}.
	 *
	 * @return true if items were flushed or the base update reported a change
	 */
	public boolean updateContent() {
		boolean changed = false;

		if (this.itemListener != null && this.pendingItems != null
				&& this.pendingItems.size() > 0) {
			this.flushQueue();
			changed = true;
		}

		// The base update always runs, even after a flush.
		changed |= super.updateContent();

		return changed;
	}

}
