// Stand-in for the R8 name `com.amplitude.android.utilities.d` (the Amplitude SDK is not on the class
// path; R8 merged Kronos's response cache here): the Kronos sync-response cache kept in the given
// preferences, under Kronos's own keys (kronos-android's class for it is internal).
package com.amplitude.android.utilities

import android.content.SharedPreferences
import com.lyft.kronos.SyncResponseCache

class d(private val preferences: SharedPreferences, caseIndex: Int) : SyncResponseCache {

    override var currentTime: Long
        get() = preferences.getLong(KEY_CURRENT_TIME, TIME_UNAVAILABLE)
        set(value) = preferences.edit().putLong(KEY_CURRENT_TIME, value).apply()

    override var elapsedTime: Long
        get() = preferences.getLong(KEY_ELAPSED_TIME, TIME_UNAVAILABLE)
        set(value) = preferences.edit().putLong(KEY_ELAPSED_TIME, value).apply()

    override var currentOffset: Long
        get() = preferences.getLong(KEY_OFFSET, TIME_UNAVAILABLE)
        set(value) = preferences.edit().putLong(KEY_OFFSET, value).apply()

    override fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val KEY_CURRENT_TIME = "com.lyft.kronos.cached_current_time"
        const val KEY_ELAPSED_TIME = "com.lyft.kronos.cached_elapsed_time"
        const val KEY_OFFSET = "com.lyft.kronos.cached_offset"
        const val TIME_UNAVAILABLE = -1L
    }
}
