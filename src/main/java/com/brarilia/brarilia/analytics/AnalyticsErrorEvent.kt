package com.brarilia.brarilia.analytics

import io.embrace.android.embracesdk.internal.otel.attrs.b
import io.embrace.android.embracesdk.internal.otel.attrs.c

/**
 * A named value that events send by its name.
 */
abstract class AnalyticsErrorEvent(val name: String) {

    companion object {
        // Pairs the id with the attachment error name; error code 0 leaves the name out.
        @JvmStatic
        fun buildAttributes(
            errorCode: Int,
            id: String,
        ) = (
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
            )
        ).filterValues { it != null }
    }
}
