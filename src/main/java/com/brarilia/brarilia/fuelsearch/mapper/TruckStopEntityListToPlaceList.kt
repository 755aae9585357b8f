package com.brarilia.brarilia.fuelsearch.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.fuelsearch.model.PlaceUIModel
import com.brarilia.brarilia.truckstop.mapper.TruckStopEntityToModel

object TruckStopEntityListToPlaceList: Mapper<List<TruckStopEntity>, List<PlaceUIModel.TruckStopModel>> {
    override fun mapFrom(obj: List<TruckStopEntity>): List<PlaceUIModel.TruckStopModel> {
        // Keeps input order, converting each entity through TruckStopEntityToModel; empty input
        // gives an empty list.
        return obj.toMutableList().map { PlaceUIModel.TruckStopModel(truckStop = TruckStopEntityToModel.mapFrom(it)) }
    }
}
