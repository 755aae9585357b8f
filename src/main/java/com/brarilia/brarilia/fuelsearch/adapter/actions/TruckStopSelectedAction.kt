/*
 * Carries a TruckStopMinimalUiModel as an Action typed by that same model.
 */
package com.brarilia.brarilia.fuelsearch.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopSelectedAction(val truckStop: TruckStopMinimalUiModel) : Action<TruckStopMinimalUiModel>
