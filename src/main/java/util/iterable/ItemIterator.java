/*
 * Iterator contract with hasNext, next and remove; TabRegistry's version removes the item last
 * returned.
 */
package util.iterable;

public interface ItemIterator<T> {

    boolean hasNext();

    T next();

    void remove();

}
