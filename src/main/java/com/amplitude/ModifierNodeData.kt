/*
 * Pairs modifier data with an optional draw modifier node.
 */
package com.amplitude

import androidx.compose.ui.node.DrawModifierNode

data class ModifierNodeData(
  val modifierData: ModifierData,
  val drawModifierNode: DrawModifierNode?
)
