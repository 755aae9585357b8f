/*
 * Pairs a drawable resource icon with the text shown beside it.
 */
package com.brarilia.brarilia.loadboard.model

import androidx.annotation.DrawableRes

data class EquipmentMiniDetailsModel(
    @DrawableRes
    val icon: Int,
    val displayString: String,
)
