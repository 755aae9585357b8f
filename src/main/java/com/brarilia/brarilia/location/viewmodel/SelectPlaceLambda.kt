/*
 * Resolves a chosen place's location and reports each stage through events: LoadingState first,
 * then either CompletedState with a search result or ErrorState. The Ref is updated with the
 * fetched location, so the caller sees the new copy.
 */
package com.brarilia.brarilia.location.viewmodel

import com.brarilia.brarilia.domain.geoservices.entity.PlaceDetailEntity
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.location.adapter.LocationAdapterBase
import com.brarilia.brarilia.location.adapter.Place
import com.brarilia.brarilia.location.viewmodel.state.CompletedState
import com.brarilia.brarilia.location.viewmodel.state.ErrorState
import com.brarilia.brarilia.location.viewmodel.state.LoadingState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun LocationSearchViewModel.selectPlace(
    placeRef: Ref.ObjectRef<PlaceEntity>,
    adapter: LocationAdapterBase,
) {
    val events = this.events
    events.postValue(LoadingState)
    val details =
        getPlaceDetailsByIdUseCase.getResult(placeRef.element.id).dataOrNull
    // Missing details and details without a location both end in ErrorState.
    val location = details?.location
    if (location != null) {
        placeRef.element = placeRef.element.copy(location = location)
        // The value is captured here, so the launched coroutine uses it even if the Ref changes
        // later.
        val place = placeRef.element
        // CompletedState is posted without waiting for handlePlaceSelection to finish.
        this.appCoroutineScope.launch(Dispatchers.IO) {
            handlePlaceSelection(place)
        }
        // adapter must be a Place, or this cast throws.
        events.postValue(CompletedState(LocationSearchViewModel.toSearchResult((adapter as Place).copy(place = placeRef.element))))
    } else {
        events.postValue(ErrorState)
    }
}
