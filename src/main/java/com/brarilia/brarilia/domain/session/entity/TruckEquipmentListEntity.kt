/*
 * Wraps a list of strings; the empty companion object allows companion extension functions.
 */
package com.brarilia.brarilia.domain.session.entity

data class TruckEquipmentListEntity (
    val equipmentList: List<String>
) {
    companion object
}
