package com.brarilia.brarilia.location.viewmodel

import com.brarilia.brarilia.domain.geoservices.entity.PlaceDetailEntity
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.location.adapter.LocationAdapterBase
import com.brarilia.brarilia.location.adapter.PlaceItem
import com.brarilia.brarilia.location.viewmodel.state.CompletedState
import com.brarilia.brarilia.location.viewmodel.state.ErrorState
import com.brarilia.brarilia.location.viewmodel.state.LoadingState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Posts LoadingState and then exactly one of CompletedState or ErrorState. A failed lookup or
 * missing location ends in ErrorState.
 */
suspend fun LocationSearchViewModel.selectPlace(
    placeRef: Ref.ObjectRef<PlaceEntity>,
    adapter: LocationAdapterBase,
) {
    val events = eventsInternal
    events.postValue(LoadingState)
    val details =
        getPlaceDetailsUseCase.getResult(placeRef.element.id).getDataOrNull() as PlaceDetailEntity?
    val location = details?.location
    if (location != null) {
        // Writing back through placeRef lets the caller see the place with its resolved location.
        placeRef.element = placeRef.element.copy(location = location)
        val place = placeRef.element
        // Selection handling runs on appCoroutineScope and is not awaited. CompletedState is
        // posted before it finishes.
        this.appCoroutineScope.launch(Dispatchers.IO) {
            handlePlaceSelection(place)
        }
        // adapter must be a PlaceItem, or this cast throws.
        events.postValue(CompletedState(toSearchResult((adapter as PlaceItem).copy(place = placeRef.element))))
    } else {
        events.postValue(ErrorState)
    }
}
