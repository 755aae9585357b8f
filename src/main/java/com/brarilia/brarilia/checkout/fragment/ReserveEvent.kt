/*
 * Event carrying a truck stop and its reservation. It overrides no action method, unlike the
 * buy-fuel and retry events.
 */
package com.brarilia.brarilia.checkout.fragment

import com.facebook.appevents.h
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class ReserveEvent(
    val truckStop: TruckStopMinimalUiModel,
    val reservation: ReservationUiModel
) : h()
