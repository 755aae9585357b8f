/*
 * Tooltip record: group picks the set, index orders it, and active filters it.
 */
package com.brarilia.brarilia.domain.tooltips.model

data class TooltipEntity(
    val title: String,
    val body: String,
    val buttonText: String,
    val target: String,
    val group: String,
    val index: Int,
    val active: Boolean
)
