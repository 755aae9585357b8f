package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Adds no state beyond the enabled flag kept by ToggleState.
 */
public final class FavoritesOnlyState extends ToggleState {
	public FavoritesOnlyState(boolean z) {
		super(z);
	}
}
