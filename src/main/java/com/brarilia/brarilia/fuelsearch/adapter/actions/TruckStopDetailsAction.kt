/*
 * Carries a truck stop model; TruckStopDetailsAdapter creates one for each row tap.
 */
package com.brarilia.brarilia.fuelsearch.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopDetailsAction(val truckStop: TruckStopMinimalUiModel) : Action<TruckStopMinimalUiModel>
