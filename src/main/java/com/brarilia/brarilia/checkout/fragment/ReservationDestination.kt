/*
 * Pairs a truck stop with its reservation UI model as one value of the shared base type.
 */
package com.brarilia.brarilia.checkout.fragment

import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class ReservationDestination(
    val truckStop: TruckStopMinimalUiModel,
    val reservation: ReservationUiModel
) : com.facebook.appevents.h()
