package unnamed;

import java.util.Vector;

/**
 * A growable list with the calls CLDC's Vector lacks.
 */
public class ItemList {
    private final Vector elements = new Vector();

    public void add(Object o) {
        elements.addElement(o);
    }

    public void insert(int index, Object o) {
        elements.insertElementAt(o, index);
    }

    public Object get(int index) {
        return elements.elementAt(index);
    }

    public int size() {
        return elements.size();
    }

    public Object remove(int index) {
        Object o = elements.elementAt(index);
        elements.removeElementAt(index);
        return o;
    }

    /** Fills the given array, which must be at least size() long, and returns it. */
    public Object[] toArray(Object[] array) {
        elements.copyInto(array);
        return array;
    }
}
