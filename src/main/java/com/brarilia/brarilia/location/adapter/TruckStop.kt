/*
 * Listener result for a clicked TruckStopItem row, carrying its truck stop model.
 */
package com.brarilia.brarilia.location.adapter

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

data class TruckStop(val truckStop: TruckStopMinimalUiModel) : LocationAdapterBase()
