// Stand-in for the Embrace SDK's log severity (io.embrace:embrace-android-sdk, not served).
package io.embrace.android.embracesdk

enum class Severity {
    INFO,
    WARNING,
    ERROR,
}
