/*
 * Maps numeric levels to Android resource IDs for icons, backgrounds and text colors, using a
 * `when` over fixed level bands in each function. The functions share no state and can be called
 * in any order. Returning 0 means "no resource" for the contribution icon and for the sign
 * background and icon.
 */
package com.zentadex.quatetix.utils

import com.zentadex.quatetix.R

object LevelResources {
    @JvmStatic
    fun getActivityLevelIcon(level: Int): Int {
        // The bands are checked from low to high and do not overlap. For example, level 50 falls
        // in 49..50 and gets ic_activity_level_49. Every level below 6, including 0 and negatives,
        // takes the else branch and gets level_1.
        return when (level) {
            in 6..10 -> R.mipmap.ic_activity_level_6
            in 11..15 -> R.mipmap.ic_activity_level_11
            in 16..20 -> R.mipmap.ic_activity_level_16
            in 21..24 -> R.mipmap.ic_activity_level_21
            in 25..28 -> R.mipmap.ic_activity_level_25
            in 29..32 -> R.mipmap.ic_activity_level_29
            in 33..35 -> R.mipmap.ic_activity_level_33
            in 36..38 -> R.mipmap.ic_activity_level_36
            in 39..40 -> R.mipmap.ic_activity_level_39
            in 41..42 -> R.mipmap.ic_activity_level_41
            in 43..44 -> R.mipmap.ic_activity_level_44
            in 45..46 -> R.mipmap.ic_activity_level_45
            in 47..48 -> R.mipmap.ic_activity_level_47
            in 49..50 -> R.mipmap.ic_activity_level_49
            in 51..52 -> R.mipmap.ic_activity_level_51
            in 53..54 -> R.mipmap.ic_activity_level_53
            in 55..56 -> R.mipmap.ic_activity_level_55
            in 57..58 -> R.mipmap.ic_activity_level_57
            in 59..60 -> R.mipmap.ic_activity_level_59
            in 61..62 -> R.mipmap.ic_activity_level_61
            in 63..Int.MAX_VALUE -> R.mipmap.ic_activity_level_64
            else -> R.mipmap.level_1
        }
    }

    @JvmStatic
    fun getContributionIcon(level: Int): Int {
        // Holds 28 icons in level order, so level n maps to index n - 1.
        val icons = intArrayOf(
            R.mipmap.ic_contributions_level1,
            R.mipmap.ic_contributions_level2,
            R.mipmap.ic_contributions_level3,
            R.mipmap.ic_contributions_level4,
            R.mipmap.ic_contributions_level5,
            R.mipmap.ic_contributions_level6,
            R.mipmap.ic_contributions_level7,
            R.mipmap.ic_contributions_level8,
            R.mipmap.ic_contributions_level9,
            R.mipmap.ic_contributions_level10,
            R.mipmap.ic_contributions_level11,
            R.mipmap.ic_contributions_level12,
            R.mipmap.ic_contributions_level13,
            R.mipmap.ic_contributions_level14,
            R.mipmap.ic_contributions_level15,
            R.mipmap.ic_contributions_level16,
            R.mipmap.ic_contributions_level17,
            R.mipmap.ic_contributions_level18,
            R.mipmap.ic_contributions_level19,
            R.mipmap.ic_contributions_level20,
            R.mipmap.ic_contributions_level21,
            R.mipmap.ic_contributions_level22,
            R.mipmap.ic_contributions_level23,
            R.mipmap.ic_contributions_level24,
            R.mipmap.ic_contributions_level25,
            R.mipmap.ic_contributions_level26,
            R.mipmap.ic_contributions_level27,
            R.mipmap.ic_contributions_level28
        )
        // Level 0 returns 0, meaning no icon. Any level of 28 or more is clamped to the last icon.
        // The rest index by level - 1, so level 5 gives icons[4]. Callers are expected to pass
        // levels of 0 or more.
        return when (level) {
            0 -> 0
            in 28..Int.MAX_VALUE -> icons[icons.size - 1]
            else -> icons[level - 1]
        }
    }

    @JvmStatic
    fun getSignBackground(level: Int): Int {
        // Every range here runs up to Int.MAX_VALUE, so the first match wins and the highest
        // threshold must come first. For example, 80 matches 70.. before it can reach 45... Levels
        // below 10 return 0.
        return when (level) {
            in 100..Int.MAX_VALUE -> R.drawable.shape_round_rect_solid_follow_sign_level5
            in 70..Int.MAX_VALUE -> R.drawable.shape_round_rect_solid_follow_sign_level4
            in 45..Int.MAX_VALUE -> R.drawable.shape_round_rect_solid_follow_sign_level3
            in 25..Int.MAX_VALUE -> R.drawable.shape_round_rect_solid_follow_sign_level2
            in 10..Int.MAX_VALUE -> R.drawable.shape_round_rect_solid_follow_sign_level1
            else -> 0
        }
    }

    @JvmStatic
    fun getSignIcon(level: Int): Int {
        // Uses the same thresholds as getSignBackground, so the icon and its background stay on
        // the same tier. Change both together.
        return when (level) {
            in 100..Int.MAX_VALUE -> R.mipmap.ic_sign_level5
            in 70..Int.MAX_VALUE -> R.mipmap.ic_sign_level4
            in 45..Int.MAX_VALUE -> R.mipmap.ic_sign_level3
            in 25..Int.MAX_VALUE -> R.mipmap.ic_sign_level2
            in 10..Int.MAX_VALUE -> R.mipmap.ic_sign_level1
            else -> 0
        }
    }

    @JvmStatic
    fun getLevelTextColor(level: Int): Int {
        // Uses the same ordered thresholds as the sign helpers. Unlike them, levels below 10 still
        // get a color instead of 0.
        return when (level) {
            in 100..Int.MAX_VALUE -> R.color.color_text_BA4498
            in 70..Int.MAX_VALUE -> R.color.color_text_C23B2B
            in 45..Int.MAX_VALUE -> R.color.color_text_E3912F
            in 25..Int.MAX_VALUE -> R.color.color_text_51AF73
            in 10..Int.MAX_VALUE-> R.color.color_text_4388C2
            else -> R.color.color_text_99a3bf
        }
    }
}
