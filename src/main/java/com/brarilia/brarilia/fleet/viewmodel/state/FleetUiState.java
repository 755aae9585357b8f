/*
 * Abstract base of fleet UI states, extended by FleetLoadingState; it declares nothing.
 */
package com.brarilia.brarilia.fleet.viewmodel.state;

public abstract class FleetUiState {}
