/*
 * A PriceState subtype with a price string and a nullable surcharge.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.domain.truckstops.entity.product.Surcharge

internal class SurchargeCleared(
    val price: String,
    val surcharge: Surcharge?
): PriceState()
