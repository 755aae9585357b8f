/*
 * Content state carrying an error message; as a plain class it compares by reference, not by text.
 */
package com.brarilia.brarilia.fleet.viewmodel.state

class ErrorMessageState(val message: String) : FleetContentState()
