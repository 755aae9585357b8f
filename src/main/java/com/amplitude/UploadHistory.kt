package com.amplitude

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the replay upload history stored in SharedPreferences under `upload-history`.
 * Format: "yyyy-MM-dd|count" — the stored count is only kept when its date is today.
 */
class UploadHistory(
    val limit: Int,
    val storage: ReplayPersistentStorage,
    val logger: DelegatingLogger,
) {
    /**
     * With no stored history, lastUploadDate stays empty and the count stays 0.
     */
    var enabled: Boolean = true
    var lastUploadDate = ""
    var uploadCountToday = 0

    init {
        val today = DATE_FORMAT.format(Date())
        val stored = storage.preferences.getString("upload-history", null)
        if (stored != null) {
            // With limit 2, everything after the first '|' is the count text. A missing date
            // becomes "" and a missing count becomes "0".
            val (date, countStr) = stored.split("|", limit = 2)
                .let { parts -> parts.getOrElse(0) { "" } to parts.getOrElse(1) { "0" } }
            lastUploadDate = date
            // A date other than today resets the count. An unparsable count also gives 0.
            if (lastUploadDate != today) {
                uploadCountToday = 0
            } else {
                uploadCountToday = countStr.toIntOrNull() ?: 0
            }
        }
    }

    companion object {
        /**
         * Locale.US keeps the formatted date in ASCII digits whatever the device locale.
         */
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
}
