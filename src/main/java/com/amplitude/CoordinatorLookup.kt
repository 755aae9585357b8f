/*
 * Returns whatever h.g yields for class s and the name getCoordinator$ui_release.
 */
package com.amplitude

internal data object CoordinatorLookup: Function0<Any?> {
    override fun invoke(): Any? {
        return com.facebook.appevents.h.g(androidx.compose.ui.s::class.java, "getCoordinator\$ui_release")
    }
}
