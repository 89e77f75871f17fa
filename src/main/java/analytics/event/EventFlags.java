/*
 * Event flag bit masks. hasFlag is true if any bit of flag is set in flags, so hasFlag(6, FLAG_2)
 * is true.
 */
package analytics.event;

public class EventFlags {

    public static final int FLAG_2 = 0x00000002;
    public static final int FLAG_4 = 0x00000004;
    public static final int FLAG_8 = 0x00000008;

    public static final int ALL = 0x7FFFFFFF;

    public static boolean hasFlag(int flags,int flag){

        return (flags & flag) != 0;

    }



}
