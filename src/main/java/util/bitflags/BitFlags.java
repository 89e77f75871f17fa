/*
 * hasBit is true when any bit of flag is set in flags. hasFirstFlag checks bit 0x1, so every odd
 * value passes.
 */
package util.bitflags;

public class BitFlags {

    public static final int FLAG_ONE = 0x00000001;

    public static final int ALL_BITS = 0x7FFFFFFF;

    public static boolean hasBit(int flags,int flag){
        return (flags & flag) != 0;
    }
    public static boolean hasFirstFlag(int flags){
        return hasBit(flags,FLAG_ONE);
    }



}
