// Stand-in for an Amplitude SDK constant holder by its R8 name `d` (com.amplitude:analytics-android,
// not served): b = the autocapture options that need the activity lifecycle callbacks.
package com.amplitude.android

object d {
    @JvmField
    val b: Set<AutocaptureOption> = setOf(
        AutocaptureOption.APP_LIFECYCLES,
        AutocaptureOption.DEEP_LINKS,
        AutocaptureOption.SCREEN_VIEWS,
        AutocaptureOption.ELEMENT_INTERACTIONS,
    )
}
