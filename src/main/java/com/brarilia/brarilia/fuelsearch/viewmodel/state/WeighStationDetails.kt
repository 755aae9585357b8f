/*
 * Pairs a weigh station UI model with a fromFragmentAttached flag; it has no superclass.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.weighstations.model.WeighStationUiModel

data class WeighStationDetails(val weighStation: WeighStationUiModel, val fromFragmentAttached: Boolean)
