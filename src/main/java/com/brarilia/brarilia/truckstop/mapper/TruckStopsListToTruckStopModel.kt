/*
 * Maps a list of truck-stop entities to UI models, one per entity and in the same order, by
 * passing each element to TruckStopEntityToModel.
 */
package com.brarilia.brarilia.truckstop.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

object TruckStopsListToTruckStopModel : Mapper<List<TruckStopEntity>, List<TruckStopUIModel>> {
    override fun mapFrom(obj: List<TruckStopEntity>): List<TruckStopUIModel> {
        return obj.toMutableList().map {
            TruckStopEntityToModel.mapFrom(it)
        }
    }
}
