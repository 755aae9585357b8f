/*
 * A RedeemingBaseState subtype pairing a truck stop with an enabled flag.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

internal class TruckStopUpdated(
    val truckStop: TruckStopMinimalUiModel,
    val enabled: Boolean
): RedeemingBaseState()
