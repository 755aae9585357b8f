package com.brarilia.brarilia.analytics

import com.facebook.appevents.o
import io.embrace.android.embracesdk.internal.otel.attrs.b
import io.embrace.android.embracesdk.internal.otel.attrs.c

/**
 * Subclasses supply the category and attributes, and attribute values may be null.
 */
abstract class AnalyticsErrorEvent(val name: String) {

    abstract val category: Int

    abstract val attributes: Map<b, String?>

    companion object {
        // Pairs the id with the attachment error name; error code 0 carries no error name.
        @JvmStatic
        fun buildAttributes(
            errorCode: Int,
            id: String,
        ) = o.J(
            mapOf(
                b(c.v) to id,
                b(c.w) to when (errorCode) {
                    // Only codes 0 to 3 are mapped. Any other code throws NullPointerException, so
                    // callers must pass one of these.
                    0 -> null
                    1 -> "ATTACHMENT_TOO_LARGE"
                    2 -> "OVER_MAX_ATTACHMENTS"
                    3 -> "UNKNOWN"
                    else -> throw NullPointerException()
                },
            ),
        )
    }
}
