/*
 * Closed, serializable set of answers; each object's id string matches its SerialName, so the
 * stored id and the serialized type name agree.
 */
package com.brarilia.brarilia.domain.session.usecase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class WhatBringsYouHere {
    /**
     * Each subtype overrides this with a constant.
     */
    abstract val id: String
    @Serializable
    @SerialName("FuelDiscounts")
    object FuelDiscounts : WhatBringsYouHere() {
        override val id: String = "FuelDiscounts"
    }

    @Serializable
    @SerialName("TruckSafeNavigation")
    object TruckSafeNavigation : WhatBringsYouHere() {
        override val id: String = "TruckSafeNavigation"
    }
}
