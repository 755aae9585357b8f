package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Adds no state beyond the collapsed flag kept by ToggleState.
 */
public final class NoNearbyPlaces extends ToggleState {
	public NoNearbyPlaces(boolean z) {
		super(z);
	}
}
