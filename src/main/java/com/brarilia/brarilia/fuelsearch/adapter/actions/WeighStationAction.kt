/*
 * Carries a WeighStationUiModel as an Action typed by that same model.
 */
package com.brarilia.brarilia.fuelsearch.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel

class WeighStationAction(val weighStation: WeighStationUiModel) : Action<WeighStationUiModel>
