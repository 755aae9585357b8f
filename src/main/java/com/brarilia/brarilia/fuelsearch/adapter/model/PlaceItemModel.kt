package com.brarilia.brarilia.fuelsearch.adapter.model

import com.brarilia.brarilia.fuelsearch.model.PlaceUIModel

/**
 * Sealed, so a when expression over rows can list all five cases with no else branch.
 */
sealed class PlaceItemModel {

    object MyLocationItem : PlaceItemModel()

    class TruckStopItem(val item: PlaceUIModel.TruckStopModel, val recentSearch: Boolean) : PlaceItemModel()

    class PlaceItem(val place: PlaceUIModel.SearchedPlaceUIModel) : PlaceItemModel()

    class HeaderItem(val title: String) : PlaceItemModel()

    class HeaderTypeItem(val title: String) : PlaceItemModel()

}
