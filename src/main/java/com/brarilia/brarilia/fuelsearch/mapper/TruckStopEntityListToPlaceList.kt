/*
 * Turns truck-stop entities into truck-stop place models, delegating each element's conversion to
 * TruckStopEntityToModel and wrapping the result.
 */
package com.brarilia.brarilia.fuelsearch.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.truckstop.mapper.TruckStopEntityToModel

object TruckStopEntityListToPlaceList: Mapper<List<TruckStopEntity>, List<PlaceUiModel.TruckStopModel>> {
    override fun mapFrom(obj: List<TruckStopEntity>): List<PlaceUiModel.TruckStopModel> {
        // Order and size follow the input, so an empty list yields an empty list.
        return obj.toMutableList().map { PlaceUiModel.TruckStopModel(truckStop = TruckStopEntityToModel.mapFrom(it)) }
    }
}
