/*
 * Writes and reads one boolean flag under the "video-skip" preference key.
 */
package com.brarilia.brarilia.usecase.onboarding

import com.brarilia.brarilia.data.preferences.SharedPreferences

class SaveVideoTutorialStateUseCase(
    private val preferencesManager: SharedPreferences
) {
    fun skip() {
        preferencesManager.putBoolean("video-skip", true)
    }

    /**
     * A missing key reads as false, since skip() only ever writes true.
     */
    fun fetchState(): Boolean =
        preferencesManager.getBoolean(key = "video-skip") ?: false
}
