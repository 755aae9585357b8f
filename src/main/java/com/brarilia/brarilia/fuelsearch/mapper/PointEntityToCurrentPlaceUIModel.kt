package com.brarilia.brarilia.fuelsearch.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.fuelsearch.model.PlaceUIModel

object PointEntityToCurrentPlaceUIModel: Mapper<PointEntity, PlaceUIModel.CurrentPlaceUIModel> {
    override fun mapFrom(obj: PointEntity): PlaceUIModel.CurrentPlaceUIModel {
        // The name is left at its default, the current-location title string resource.
        return PlaceUIModel.CurrentPlaceUIModel(location = obj)
    }
}
