package com.brarilia.brarilia.location.viewmodel.state

/**
 * What a pick in the location search ends in: loading, completed with a result, or an error.
 */
abstract class LocationSearchOutcome : LocationUiEvent()

object LoadingState : LocationSearchOutcome() {
    override fun toString(): String = "Loading"
}

object ErrorState : LocationSearchOutcome() {
    override fun toString(): String = "Error"
}
