/*
 * Turns a truck stop, its main product, a reservation, an optional payment method and an optional
 * entrypoint into one analytics property map through toEventProperties, which reads each source
 * once, in insertion order.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

data class AuthenticationDetails(
    val truckStop: TruckStopMinimalUiModel,
    val mainProduct: ProductUiModel,
    val reservation: ReservationUiModel,
    val paymentMethodType: AnalyticsErrorEvent?,
    val entrypoint: String?
) {

    fun toEventProperties(): Map<String, Any?> = buildMap {
        put("store name", truckStop.name)
        put("store id", truckStop.entity.id)

        put("state", truckStop.state)

        put("retail_price", truckStop.formatRetailPrice())

        put("brarilia_price_from_reservation", reservation.brariliaPrice)
        put("brarilia_card_price_from_reservation", reservation.brariliaCardPrice)
        // Each changed flag is true when the reservation's value does not equal the product's
        // formatted value, so a reservation priced apart from what the product now shows reports
        // true.
        put("brarilia_price_changed", reservation.brariliaPrice != mainProduct.formatCardPrice())
        put("brarilia_card_price_changed", reservation.brariliaCardPrice != mainProduct.formatAchPrice())

        // A missing payment method is sent as "N/D", not null.
        put("payment method type", paymentMethodType?.name ?: "N/D")

        // The entrypoint key is left out entirely when null, unlike every other key here.
        entrypoint?.run { put("entrypoint", this) }
    }

}
