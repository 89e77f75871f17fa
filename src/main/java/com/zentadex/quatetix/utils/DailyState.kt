/*
 * Stores a date string and a boolean flag through the AppConfigManager singleton, and is itself a
 * lazily created, process-wide singleton.
 */
package com.zentadex.quatetix.utils

import app.session.AppConfigManager
import java.util.Calendar

class DailyState {

    fun getSavedDate(): String? {
        return AppConfigManager.getInstance().adolescentTipShowTime
    }

    fun hasSavedDate(): Boolean {
        // Reports the flag written by setTodayFlag, not whether a date string was ever saved.
        return AppConfigManager.getInstance().isAdolescentModelOpen
    }

    fun saveToday() {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val month = now.get(Calendar.MONTH)
        val day = now.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, and the three parts are joined with no separator.
        val date = "$year$month$day"
        AppConfigManager.getInstance().adolescentTipShowTime = date
    }

    fun setTodayFlag(flag: Boolean) {
        AppConfigManager.getInstance().isAdolescentModelOpen = flag
    }

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DailyState() }
        val instance: DailyState by lazyInstance

        fun getLazyInstance(): DailyState = instance
    }

}
