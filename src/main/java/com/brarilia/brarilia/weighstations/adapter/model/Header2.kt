/*
 * Wraps a title string as one item of the weigh station list.
 */
package com.brarilia.brarilia.weighstations.adapter.model

data class Header2(val title: String) : WeighStationListItem() {

    override fun toString() = "Header(title=$title)"
}
