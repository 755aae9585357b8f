/*
 * Header row of the filter list carrying cost, fill-up count and icon lists for amenities and
 * truck stop brands.
 */
package com.brarilia.brarilia.fuelsearch.model

import com.brarilia.brarilia.fuelsearch.view.IconModel

data class HeaderItem(
    val id: String = "header",
    val cost: String,
    val numberOfFillUps: String,
    val amenities: List<IconModel>,
    val truckStopBrands: List<IconModel>
) : FilterItem() {
    /**
     * Always "header", whatever id holds.
     */
    override fun getLabel(): String = "header"

    override fun toString(): String =
        "Header(id=$id, cost=$cost, numberOfFillUps=$numberOfFillUps, amenities=$amenities, truckStopBrands=$truckStopBrands)"
}
