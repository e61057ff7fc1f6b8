/*
 * Declares a point containment test and a move to given coordinates.
 */
package unnamed;

public interface PointerHandler {

    boolean contains(int x, int y);
    
    void moveTo(int x, int y);
}
