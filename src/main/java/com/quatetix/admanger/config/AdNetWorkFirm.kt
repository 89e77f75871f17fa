/*
 * Identifies ad networks by an integer code and a short string key. Lookups by code differ on
 * unknown input: fromInt returns null, while getAdName falls back to CSJ's "pangle".
 */
package com.quatetix.admanger.config

enum class AdNetWorkFirm(val intValue: Int, val stringValue: String = "") {
    tx(8, "gdt"),

    //穿山甲
    CSJ(15, "pangle"),

    //百度
    Baidu(22, "baidu"),
    ks(28, "ks"),

    //gdt自己sdk
    GDT_CUSTOM(1879, "gdt_custom");

    companion object {
        /**
         * Linear scan over values(). The codes 8, 15, 22, 28 and 1879 are distinct, so the first
         * match is the only one.
         */
        fun fromInt(value: Int): AdNetWorkFirm? {
            for (ad in values()) {
                if (ad.intValue == value) {
                    return ad
                }
            }
            return null
        }

        /**
         * Repeats the code-to-name pairs by hand, so a new constant needs a branch here. Without
         * it, the new code gets "pangle"; for example, getAdName(99) returns "pangle" while
         * fromInt(99) returns null.
         */
        fun getAdName(intValue: Int): String {
            return when (intValue) {
                8 -> tx.stringValue
                15 -> CSJ.stringValue
                1879 -> GDT_CUSTOM.stringValue
                22 -> Baidu.stringValue
                28 -> ks.stringValue
                else -> CSJ.stringValue
            }
        }
    }
}
