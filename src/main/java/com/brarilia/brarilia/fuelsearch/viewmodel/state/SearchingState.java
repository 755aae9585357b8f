package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Adds no state beyond the enabled flag kept by ToggleState.
 */
public final class SearchingState extends ToggleState {
	public SearchingState(boolean z) {
		super(z);
	}
}
