/*
 * Returns null at once when lazyServiceD holds no class, otherwise resolves getZSortedChildren on
 * it.
 */
package com.amplitude

import java.lang.reflect.Method

internal val ZSortedChildrenMethodFinder =
    fun (): Method? {
        val cl = LazyDefaults.lazyServiceD.value ?: return null
        return com.facebook.appevents.h.g(cl, "getZSortedChildren")
    }
