// Stand-in for the Embrace SDK's span type, by its R8 name `b` (io.embrace:embrace-android-sdk, not
// served); the span itself is io.embrace.android.embracesdk.internal.otel.spans.l.
package io.embrace.android.embracesdk.spans

interface b {
    val name: String
    val isRecording: Boolean
}
