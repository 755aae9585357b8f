/*
 * Looks up the declared kindSet field on a Compose class by reflection and makes it accessible,
 * returning null if any step throws.
 */
package com.amplitude

import java.lang.reflect.Field

internal object KindSetFieldFinder : () -> Field? {
    override fun invoke(): Field? {
        return try {
            val kindSetField = androidx.compose.ui.s::class.java.getDeclaredField("kindSet")
            kindSetField.isAccessible = true
            kindSetField
        } catch (t: Throwable) {
            null
        }
    }
}
