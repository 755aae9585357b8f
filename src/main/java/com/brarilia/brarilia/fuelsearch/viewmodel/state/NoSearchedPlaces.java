package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Adds no state beyond the collapsed flag kept by ToggleState.
 */
public final class NoSearchedPlaces extends ToggleState {
	public NoSearchedPlaces(boolean z) {
		super(z);
	}
}
