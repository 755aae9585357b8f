/*
 * A ProcessingState subtype carrying one truck stop UI model.
 */
package com.brarilia.brarilia.checkout.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

internal class TruckStopSelected(
    val truckStop: TruckStopMinimalUiModel
): ProcessingState()
