/*
 * View state carrying a failure message; it is not a data class, so equality is by reference.
 */
package com.brarilia.brarilia.fleet.viewmodel.state

class FailureState(val message: String) : FleetViewState()
