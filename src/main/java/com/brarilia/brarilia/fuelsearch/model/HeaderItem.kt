package com.brarilia.brarilia.fuelsearch.model

import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity

data class HeaderItem(
    val id: String = "header",
    val cost: String,
    val numberOfFillUps: String,
    val amenities: List<AmenityEntity>,
    val truckStopBrands: List<Brand>
) : FilterItem() {
    /**
     * The label is fixed, so every header has the same label whatever its content. The default id
     * uses the same text.
     */
    override val label: String = "header"

    override fun toString(): String =
        "Header(id=$id, cost=$cost, numberOfFillUps=$numberOfFillUps, amenities=$amenities, truckStopBrands=$truckStopBrands)"
}
