package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Adds no state beyond the collapsed flag kept by ToggleState.
 */
public final class PlacesSearchLoading extends ToggleState {
	public PlacesSearchLoading(boolean z) {
		super(z);
	}
}
