package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Adds no state beyond the collapsed flag kept by ToggleState.
 */
public final class NoSearchedTruckStops extends ToggleState {
	public NoSearchedTruckStops(boolean z) {
		super(z);
	}
}
