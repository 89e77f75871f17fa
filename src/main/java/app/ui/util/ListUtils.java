/*
 * Null-tolerant list and collection helpers. They build lists, split them into chunks, read or
 * remove end elements, and join strings with separators. The end-element helpers go through
 * isNullOrEmpty first, so null and empty inputs give null, empty lists or "" instead of throwing.
 * LinkedList inputs use its direct first and last operations rather than index access.
 */
package app.ui.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class ListUtils {

    /**
     * Copies the varargs into a new, independently growable ArrayList. Null or zero arguments give
     * an empty list.
     */
    @NonNull
    public static <T> List<T> newArrayList(T... input) {
        if (input == null || input.length == 0) {
            return new ArrayList<>();
        }
        List<T> list = new ArrayList<>(input.length);
        list.addAll(Arrays.asList(input));
        return list;
    }


    /**
     * If the list fits in one chunk, the original list itself is the only chunk, not a copy.
     * Otherwise it is split in order, so 5 items with size 2 give [a,b], [c,d], [e].
     */
    public static <T> List<List<T>> partition(List<T> collection, int partitionSize) {
        List<List<T>> list = new ArrayList<>();
        if (isNullOrEmpty(collection)) {
            return list;
        }
        if (collection.size() <= partitionSize) {
            list.add(collection);
            return list;
        }
        List<T> item = null;
        for (int i = 0; i < collection.size(); i++) {
            // A new chunk starts at each multiple of partitionSize, so index 0 always creates the
            // first chunk before item is used.
            if (i % partitionSize == 0) {
                item = new ArrayList<>();
                list.add(item);
            }
            item.add(collection.get(i));
        }
        return list;
    }

    /**
     * Null or empty lists give null, so a null result can also mean a stored null element.
     */
    @Nullable
    public static <T> T firstOrNull(List<T> list) {
        return isNullOrEmpty(list) ? null : (list instanceof LinkedList
                ? ((LinkedList<T>) list).getFirst() : list.get(0));
    }

    @Nullable
    public static <T> T getOrNull(List<T> list, int index) {
        if (list != null && index >= 0 && index < list.size()) {
            return list.get(index);
        }
        return null;
    }

    @Nullable
    public static <T> T lastOrNull(List<T> list) {
        if (isNullOrEmpty(list)) {
            return null;
        }
        return list instanceof LinkedList
                ? ((LinkedList<T>) list).getLast() : list.get(list.size() - 1);
    }

    /**
     * The separator goes only between elements, so ["a","b","c"] with "-" gives "a-b-c", and a
     * single element gives it unchanged.
     */
    public static String join(Collection<String> collection, String separator) {
        if (isNullOrEmpty(collection)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int i = -1;
        for (String s : collection) {
            ++i;
            if (i == 0) {
                sb.append(s);
            } else {
                sb.append(separator);
                sb.append(s);
            }
        }
        return sb.toString();
    }

    public static String joinWithComma(Collection<String> collection) {
        return join(collection, ",");
    }


    public static String joinStrings(String... strings) {
        return join(Arrays.asList(strings), ",");
    }

    /**
     * Wraps each value in single quotes and separates them with commas, so ("a","b") gives
     * "'a','b'". Embedded quotes are copied as they are.
     */
    public static String quoteAndJoin(String... strings) {
        if (strings != null && strings.length != 0) {
            StringBuilder sb = new StringBuilder();
            int i = -1;
            String[] array = strings;
            int length = strings.length;

            for (int index = 0; index < length; ++index) {
                String s = array[index];
                ++i;
                if (i == 0) {
                    sb.append("'");
                    sb.append(s);
                    sb.append("'");
                } else {
                    sb.append(",");
                    sb.append("'");
                    sb.append(s);
                    sb.append("'");
                }
            }

            return sb.toString();
        } else {
            return "";
        }
    }

    public static int sizeOf(List list) {
        return list == null ? 0 : list.size();
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Removes and returns the tail element, or returns null without changing anything when the
     * list is null or empty.
     */
    @Nullable
    public static <T> T removeLastOrNull(List<T> list) {
        if (isNullOrEmpty(list)) {
            return null;
        }
        return list instanceof LinkedList ? ((LinkedList<T>) list).removeLast()
                : list.remove(list.size() - 1);
    }

}
