/*
 * Maps Type keys to values by object identity in a fixed-size array of singly linked buckets.
 * Lookups compare with == rather than equals, and the table never grows. findClassByName is a full
 * scan over every chain.
 */
package json.reflect;

import java.lang.reflect.Type;

public class IdentityCache<V> {

    private final Node<V>[]  buckets;
    private final int     mask;

    /**
     * tableSize should be a power of two so the mask reaches every bucket: 1024 gives mask 1023,
     * and the bucket is identityHashCode & 1023.
     */
    public IdentityCache(int tableSize) {
        this.mask = tableSize - 1;
        this.buckets = new Node[tableSize];
    }

    /**
     * 根据名称查找类
     */
    public Class findClassByName(String name) {
        for (int i = 0; i < buckets.length; ++i) {
            Node<V> entry = buckets[i];

            if (entry == null) {
                continue;
            }

            while (entry != null) {
                Node<V> next = entry.next;

                if (entry.key instanceof Class) {
                    Class clazz = (Class) entry.key;
                    if (clazz.getName().equals(name)) {
                        return clazz;
                    }
                }

                entry = next;
            }

        }

        return null;
    }

    public final V get(Type key) {
        int hash = System.identityHashCode(key);
        int bucket = hash & (mask);

        for (Node<V> entry = buckets[bucket]; entry != null; entry = entry.next) {
            if (key == entry.key) {
                return entry.value;
            }
        }

        return null;
    }

    /**
     * Returns true when an existing key's value was replaced, and false when a new node was pushed
     * onto the head of its bucket.
     */
    public boolean put(Type key, V value) {
        int hash = System.identityHashCode(key);
        int bucket = hash & (mask);

        for (Node<V> entry = buckets[bucket]; entry != null; entry = entry.next) {
            if (key == entry.key) {
                entry.value = value;
                return true;
            }
        }

        Node<V> entry = new Node<V>(key, value, hash, buckets[bucket]);
        buckets[bucket] = entry;

        return false;
    }

    protected static final class Node<V> {

        public final Type   key;
        public V         value;
        public final Node<V>  next;
        public final int      hash;

        public Node(Type key, V value, int hash, Node<V> next){
            this.key = key;
            this.value = value;
            this.next = next;
            this.hash = hash;
        }
    }
}
