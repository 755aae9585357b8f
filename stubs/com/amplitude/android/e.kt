// Stand-in for the Amplitude SDK's Configuration by its R8 name `e` (com.amplitude:analytics-android,
// not served): the app context (b_3), the API key, the session gap and the autocapture options (u),
// by default sessions only.
package com.amplitude.android

import android.content.Context

class e(
    context: Context,
    val apiKey: String,
    val minTimeBetweenSessionsMillis: Long,
) {
    @JvmField
    val b_3: Context = context.applicationContext

    @JvmField
    val u: Set<AutocaptureOption> = setOf(AutocaptureOption.SESSIONS)
}
