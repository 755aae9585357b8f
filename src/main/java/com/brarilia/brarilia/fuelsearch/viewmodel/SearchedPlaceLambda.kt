// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LocationFound
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LocationLoading
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LocationHidden
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class SearchedPlaceLambda(
  val viewModel: FindFuelViewModel,
  val searchedPlace: PlaceUiModel.SearchedPlaceUiModel,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val lambda = SearchedPlaceLambda(viewModel, searchedPlace, completion as Continuation<Any?>)
    return lambda as Continuation<kotlin.Unit>
  }

  override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
    (create(p1, p2) as SearchedPlaceLambda).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(p1: Result<Any?>): Any? {
    val result = p1
    var placeLocation: Any?
    val mapResultsState = viewModel.stationsError
    val place = searchedPlace
    when (label) {
      0 -> {
        result.getOrThrow()
        mapResultsState.postValue(LocationLoading)
        label = 1
        placeLocation = viewModel.resolvePlaceLocation(place.placeEntity, this)
        if (placeLocation === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
      }
      1 -> {
        placeLocation = result.getOrThrow()
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    val placePointEntity = placeLocation as PointEntity?
    if (placePointEntity != null) {
      viewModel.selectedPlace = null
      viewModel.visibleBounds = null
      place.placeEntity.location = placePointEntity
      mapResultsState.postValue(LocationFound(place))
    } else {
      viewModel.selectedPlace = place
      mapResultsState.postValue(LocationHidden)
    }
    return kotlin.Unit
  }
}
