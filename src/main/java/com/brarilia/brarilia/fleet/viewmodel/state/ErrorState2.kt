/*
 * View state carrying a message string; it is not a data class, so equality is by reference.
 */
package com.brarilia.brarilia.fleet.viewmodel.state

class ErrorState2(val message: String) : FleetViewState()
