/*
 * Defines the read-finished code as 901, one above a private base of 900.
 */
package app.event;

public final class ReadEventCodes {

    private static final int readEventBase = 900;

    public static final int readEventFinish = readEventBase + 1;
}
