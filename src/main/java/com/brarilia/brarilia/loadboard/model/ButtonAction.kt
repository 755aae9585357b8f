/*
 * Pairs a button's display text with the allowed action it triggers.
 */
package com.brarilia.brarilia.loadboard.model

import com.brarilia.brarilia.domain.loadboard.entity.AllowedActions

data class ButtonAction(
    val text: String,
    val action: AllowedActions
)
