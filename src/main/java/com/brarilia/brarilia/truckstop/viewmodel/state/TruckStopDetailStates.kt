package com.brarilia.brarilia.truckstop.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

// A favourite toggle, beside LoggedOut: sent, not confirmed, and confirmed for the stop.
object FavoriteLoadingState : AuthState()

object FavoriteDoneState : AuthState()

class FavoriteToggleSuccessState(val truckStop: TruckStopMinimalUiModel) : AuthState()

// The reservation sheet around a load of the stop's dynamic data.
object LoadingState : LoadedState()

object ReservationSheetHidden : LoadedState()

object LoadingFinished : LoadedState()

// The stop's amenities: the first six and a toggle, all of them and a toggle, or none.
abstract class TruckStopState

class AmenitiesLoaded(val items: List<Any?>) : TruckStopState()

object AmenitiesEmpty : TruckStopState()
