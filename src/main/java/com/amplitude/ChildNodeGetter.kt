/*
 * Reads a node's child through ReflectionUtils' child field; a missing field, a non-node value or
 * any thrown error gives null.
 */
package com.amplitude

import androidx.compose.ui.Modifier

object ChildNodeGetter : (Modifier.Node) -> Modifier.Node? {
  override fun invoke(node: Modifier.Node): Modifier.Node? =
    try {
      val childValue =
        ReflectionUtils.modifierNodeChildField?.get(node)
      if (childValue is Modifier.Node) {
        childValue
      } else {
        null
      }
    } catch (_: Throwable) {
      null
    }
}
