// R8 name: a class of the Facebook SDK's cloudbridge package into which R8 merged app code: the
// base of the Pusher connection states and an enum-to-text helper.
package com.facebook.appevents.cloudbridge

import java.util.Locale

abstract class c {
    companion object {
        /**
         * The constant's name as text: lower case with spaces for underscores, ACTIVELY_MONITORED
         * giving "actively monitored", and with [capitalize] "Actively monitored".
         */
        @JvmStatic
        fun D(value: Enum<*>, capitalize: Boolean): String {
            val text = value.name.lowercase(Locale.US).replace('_', ' ')
            return if (capitalize) text.replaceFirstChar { it.titlecase(Locale.US) } else text
        }
    }
}
