/*
 * A CheckoutState subtype with a truck stop, a reservation, an isActive flag and a nullable user
 * id; the truck stop comes first, so positional calls must follow that order.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

internal class ReservationUpdated(
    val truckStop: TruckStopMinimalUiModel,
    val reservation: ReservationUiModel,
    val isActive: Boolean,
    val userId: String?
): CheckoutState()
