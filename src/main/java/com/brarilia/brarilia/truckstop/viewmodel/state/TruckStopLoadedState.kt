package com.brarilia.brarilia.truckstop.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

// A truck stop looked up by id (the receipt's "view truck stop"): found, or the lookup failed.
class TruckStopLoadedState(val truckStop: TruckStopMinimalUiModel) : TruckStopState()

object TruckStopErrorState : TruckStopState()
