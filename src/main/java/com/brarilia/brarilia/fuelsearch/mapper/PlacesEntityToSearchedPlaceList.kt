/*
 * Wraps each place entity of a list in a searched-place UI model, keeping the input order and
 * stamping every item with the recent-search flag fixed at construction.
 */
package com.brarilia.brarilia.fuelsearch.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

class PlacesEntityToSearchedPlaceList(private val recentSearch: Boolean): Mapper<List<PlaceEntity>, List<PlaceUiModel.SearchedPlaceUiModel>> {
    override fun mapFrom(obj: List<PlaceEntity>): List<PlaceUiModel.SearchedPlaceUiModel> {
        return obj.map { PlaceUiModel.SearchedPlaceUiModel(it, recentSearch) }
    }
}
