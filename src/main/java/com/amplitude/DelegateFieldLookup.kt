/*
 * Reflectively opens the declared field "b" of androidx.compose.ui.node.o, or yields null if
 * lookup fails.
 */
package com.amplitude

import java.lang.reflect.Field

internal object DelegateFieldLookup : () -> Field? {
    override fun invoke(): Field? {
        return kotlin
            .runCatching {
                androidx.compose.ui.node.o::class.java.getDeclaredField("b").apply { isAccessible = true }
            }.getOrNull()
    }
}
