/*
 * Sealed set of place list row types: a current-location row, truck stops flagged as recent
 * searches, searched places, and two kinds of titled header.
 */
package com.brarilia.brarilia.fuelsearch.adapter.model

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

sealed class PlaceItemModel {

    object MyLocationItem : PlaceItemModel()

    class TruckStopItem(val item: PlaceUiModel.TruckStopModel, val recentSearch: Boolean) : PlaceItemModel()

    class PlaceItem(val place: PlaceUiModel.SearchedPlaceUiModel) : PlaceItemModel()

    class HeaderItem(val title: String) : PlaceItemModel()

    class HeaderTypeItem(val title: String) : PlaceItemModel()

}
