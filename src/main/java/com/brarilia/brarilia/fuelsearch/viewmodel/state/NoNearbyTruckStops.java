package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Adds no state beyond the collapsed flag kept by ToggleState.
 */
public final class NoNearbyTruckStops extends ToggleState {
	public NoNearbyTruckStops(boolean z) {
		super(z);
	}
}
