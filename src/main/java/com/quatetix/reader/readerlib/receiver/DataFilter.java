/*
 * Decides per value whether DataDispatcher passes it on; returning false drops it.
 */
package com.quatetix.reader.readerlib.receiver;

public interface DataFilter<DATA> {
    boolean test(DATA data);
}
