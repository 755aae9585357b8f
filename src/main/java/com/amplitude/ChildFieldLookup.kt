/*
 * Makes Modifier.Node's declared child field accessible by reflection, or returns null on any
 * failure.
 */
package com.amplitude

import androidx.compose.ui.Modifier

object ChildFieldLookup : () -> (java.lang.reflect.Field)? {
  override fun invoke() =
    try {
      Modifier.Node::class.java.getDeclaredField("child").apply { isAccessible = true }
    } catch (_: Throwable) {
      null
    }
}
