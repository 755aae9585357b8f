// Stand-in for the Embrace SDK's attribute names, by their R8 names (io.embrace:embrace-android-sdk,
// not served): v = the attachment id, w = the attachment error's name.
package io.embrace.android.embracesdk.internal.otel.attrs

object c {
    @JvmField
    val v: String = "emb.attachment_id"

    @JvmField
    val w: String = "emb.attachment_error_name"
}
