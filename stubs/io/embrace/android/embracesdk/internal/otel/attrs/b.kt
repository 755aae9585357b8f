// Stand-in for the Embrace SDK's attribute key, by its R8 name `b` (io.embrace:embrace-android-sdk,
// not served): the key of an attribute that the app sends with an event.
package io.embrace.android.embracesdk.internal.otel.attrs

data class b(val name: String)
