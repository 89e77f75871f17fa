/*
 * Supplies an ItemIterator over its items, as TabRegistry does over its tabs.
 */
package util.iterable;

public interface ItemIterable<T> {

    ItemIterator<T> iterator();

}
