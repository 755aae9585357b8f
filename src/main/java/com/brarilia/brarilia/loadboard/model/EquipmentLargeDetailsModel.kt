/*
 * Holds a labelled detail whose value and icon may both be absent.
 */
package com.brarilia.brarilia.loadboard.model

data class EquipmentLargeDetailsModel(
    val label: String,
    val value: String? = null,
    val icon: Int? = null
)
