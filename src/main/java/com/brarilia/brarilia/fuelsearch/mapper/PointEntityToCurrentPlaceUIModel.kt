/*
 * Wraps a single point entity in a current-place UI model; as a stateless object it needs no
 * instance and is shared by every caller.
 */
package com.brarilia.brarilia.fuelsearch.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

object PointEntityToCurrentPlaceUIModel: Mapper<PointEntity, PlaceUiModel.CurrentPlaceUiModel> {
    override fun mapFrom(obj: PointEntity): PlaceUiModel.CurrentPlaceUiModel {
        return PlaceUiModel.CurrentPlaceUiModel(entity = obj)
    }
}
