/*
 * Wraps a PlaceUiModel.TruckStopModel as a SearchFilterAction.
 */
package com.brarilia.brarilia.fuelsearch.adapter.actions

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

class PlaceTruckStopAction(val truckStop: PlaceUiModel.TruckStopModel) : SearchFilterAction()
