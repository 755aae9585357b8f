/*
 * Wraps one truck stop UI model; it extends no state class.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopChoice(val truckStop: TruckStopMinimalUiModel)
