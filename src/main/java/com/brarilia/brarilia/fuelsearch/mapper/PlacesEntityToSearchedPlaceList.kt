package com.brarilia.brarilia.fuelsearch.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.fuelsearch.model.PlaceUIModel

/**
 * Every mapped item gets the same recentSearch flag; an empty list maps to an empty list.
 */
class PlacesEntityToSearchedPlaceList(private val recentSearch: Boolean): Mapper<List<PlaceEntity>, List<PlaceUIModel.SearchedPlaceUIModel>> {
    override fun mapFrom(obj: List<PlaceEntity>): List<PlaceUIModel.SearchedPlaceUIModel> {
        return obj.map { PlaceUIModel.SearchedPlaceUIModel(placeEntity = it, recentSearch = recentSearch) }
    }
}
