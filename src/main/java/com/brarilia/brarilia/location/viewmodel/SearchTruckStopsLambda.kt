/*
 * Appends truck stops found by a text search to a shared results list held in a Ref, then
 * publishes the list. Nothing runs when skipSearch is true. When the search returns no stops, the
 * list is published only if it is still empty. Otherwise a copy gets a truck-stops header and
 * mapped items, is stored back into the Ref, and is published.
 */
package com.brarilia.brarilia.location.viewmodel

import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.usecase.params.SearchStopsByTextParams
import com.brarilia.brarilia.location.model.Header2
import com.brarilia.brarilia.location.model.HeaderType
import com.brarilia.brarilia.location.model.LocationModel
import com.brarilia.brarilia.location.model.TruckStopItem
import com.brarilia.brarilia.route.mapper.TruckStopMinimalEntityToUiModel
import kotlin.jvm.internal.Ref

suspend fun LocationSearchViewModel.searchTruckStops(skipSearch: Boolean,
    query: String,
    coordinates: LocationEntity?,
    excludedTruckStopIds: List<String>,
    resultsRef: Ref.ObjectRef<MutableList<LocationModel>>,
    headerItem: LocationModel?
) {
    if (skipSearch) return

    // A null result and an empty list both take the no-stops path.
    val stops =
        searchTruckStopsByTextUseCase
            .getResult(SearchStopsByTextParams(query, coordinates?.coordinates, excludedTruckStopIds))
            .getDataOrNull() as List<TruckStopMinimalEntity>?
    if (stops.isNullOrEmpty()) {
        if (resultsRef.element.isEmpty()) {
            publishState(resultsRef.element, headerItem)
        }
        return
    }

    val newResults = resultsRef.element.toMutableList().apply {
        // headerItem leads only when no earlier results exist; for example, with an empty list the
        // order is header, truck-stops header, then the stops.
        if (isEmpty() && headerItem != null) add(headerItem)
        add(Header2(HeaderType.TRUCK_STOPS))
        addAll(stops.map { TruckStopMinimalEntityToUiModel.mapFrom(it) }.map { mapped ->
            TruckStopItem(
                id = mapped.entity.id,
                name = mapped.name,
                description = mapped.streetAddress,
                distance = mapped.formatDistanceText(),
                truckStop = mapped
            )
        })
    }
    // Later code sharing this Ref sees the stops appended.
    resultsRef.element = newResults

    publishState(newResults, headerItem)
}
