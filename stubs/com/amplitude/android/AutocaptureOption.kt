// Stand-in for the Amplitude SDK's autocapture options (com.amplitude:analytics-android, not served).
package com.amplitude.android

enum class AutocaptureOption {
    SESSIONS,
    APP_LIFECYCLES,
    DEEP_LINKS,
    SCREEN_VIEWS,
    ELEMENT_INTERACTIONS,
}
