/*
 * Static helpers for index-safe list access, splitting a list into fixed-size groups, and joining
 * or splitting strings. Several methods treat a null collection like an empty one through
 * isNullOrEmpty, but their results differ. join returns an empty string for a null collection,
 * joinListWithSeparator returns null for a null list, and split needs a non-null input.
 */
package com.zentadex.quatetix.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class CollectionUtils {
    @NonNull
    public static <T> List<T> listOf(T... vararg) {
        if (vararg == null || vararg.length == 0) {
            return new ArrayList<>();
        }
        List<T> list = new ArrayList<>(vararg.length);
        list.addAll(Arrays.asList(vararg));
        return list;
    }

    /**
     * 分组
     */
    public static <T> List<List<T>> partition(List<T> data, int groupSize) {
        List<List<T>> result = new ArrayList<>();
        if (isNullOrEmpty(data)) {
            return result;
        }
        // When all items fit in one group, the input list itself becomes the only group, not a
        // copy of it, so later changes to it show in the result.
        if (data.size() <= groupSize) {
            result.add(data);
            return result;
        }
        List<T> temp = null;
        // A new group starts at every multiple of groupSize, and the last group holds the
        // remainder. For example, 5 items with groupSize 2 give [a,b], [c,d], [e].
        for (int i = 0; i < data.size(); i++) {
            if (i % groupSize == 0) {
                temp = new ArrayList<>();
                result.add(temp);
            }
            temp.add(data.get(i));
        }
        return result;
    }

    @Nullable
    public static <T> T getOrNull(List<T> list, int i) {
        if (list == null || i < 0 || i >= list.size()) {
            return null;
        }
        return list.get(i);
    }

    @Nullable
    public static <T> T lastOrNull(List<T> data) {
        if (isNullOrEmpty(data)) {
            return null;
        }
        // Both paths return the same element without changing the list. A LinkedList is read with
        // getLast, and any other list reads index size()-1.
        if (data instanceof LinkedList) {
            return ((LinkedList<T>) data).getLast();
        }
        return data.get(data.size() - 1);
    }

    /**
     * Returns a string containing the tokens joined by delimiters.
     */
    public static String join(Collection<String> tokens, String delimiter) {
        if (isNullOrEmpty(tokens)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // i starts at -1, so the pre-increment makes the first token 0 and only later tokens get a
        // delimiter before them. For example, [a,b,c] with "-" gives a-b-c. A null token is
        // appended as the text null.
        int i = -1;
        for (String token : tokens) {
            if (++i == 0) {
                sb.append(token);
            } else {
                sb.append(delimiter);
                sb.append(token);
            }

        }
        return sb.toString();
    }

    public static String joinWithComma(Collection<String> tokens) {
        return join(tokens, ",");
    }

    /**
     * Returns a string containing the tokens joined by delimiters.
     *
     */
    public static String joinStringsWithComma(String... tokens) {
        // Wraps the varargs with Arrays.asList so that join's empty check applies, and a call with
        // no arguments returns an empty string.
        return join(Arrays.asList(tokens), ",");
    }

    /**
     * Each token is wrapped in single quotes and the results are comma-separated, so a, b gives
     * 'a','b'. Quotes inside a token are not escaped.
     */
    public static String joinQuoted(String... tokens) {
        if (tokens == null || tokens.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int i = -1;
        for (String token : tokens) {
            if (++i == 0) {
                sb.append("'");
                sb.append(token);
                sb.append("'");
            } else {
                sb.append(",");
                sb.append("'");
                sb.append(token);
                sb.append("'");
            }
        }
        return sb.toString();
    }

    public static int sizeOf(List data) {
        if (null == data) {
            return 0;
        }
        return data.size();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String joinListWithComma(List<String> list) {
        return joinListWithSeparator(list, ",");
    }

    public static String joinListWithSeparator(List<String> list, String separator) {
        // Unlike join, a null list returns null, while an empty list returns an empty string.
        if (list == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;
        for (String temp : list) {
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append(separator);
            }
            sb.append(temp);
        }
        return sb.toString();
    }

    @Nullable
    public static <T> T removeLastOrNull(List<T> data) {
        if (isNullOrEmpty(data)) {
            return null;
        }
        // Removes the last element and returns it, shrinking the list. The list must support
        // removal, so a fixed-size list such as one from split throws
        // UnsupportedOperationException.
        if (data instanceof LinkedList) {
            return ((LinkedList<T>) data).removeLast();
        }
        return data.remove(data.size() - 1);
    }

    /** 按逗号分隔返回 */
    public static List<String> splitComma(String input) {
        return split(input, ",");
    }

    public static List<String> split(String input, String separator) {
        // String.split reads the separator as a regular expression, so characters such as . or |
        // need escaping. Trailing empty strings are dropped, so "a,b,," gives [a, b]. The list is
        // fixed-size and backed by the array, and a null input throws NullPointerException.
        return Arrays.asList(input.split(separator));
    }
}
