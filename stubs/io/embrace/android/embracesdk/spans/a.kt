// Stand-in for the Embrace SDK's span auto-termination mode, by its R8 name `a`
// (io.embrace:embrace-android-sdk, not served). NONE: the span runs until the app stops it.
package io.embrace.android.embracesdk.spans

enum class a {
    NONE,
    ON_BACKGROUND,
}
