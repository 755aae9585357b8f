/*
 * Returns the accessible _zSortedChildren field of the class held by lazyServiceD, or null if that
 * class is absent or the lookup throws.
 */
package com.amplitude

import java.lang.reflect.Field

internal val ZSortedChildrenFieldFinder =
    fun (): Field? {
        val cl = LazyDefaults.lazyServiceD.value ?: return null
        return try {
            cl.getDeclaredField("_zSortedChildren").also { it.isAccessible = true }
        } catch (t: Throwable) {
            null
        }
    }
