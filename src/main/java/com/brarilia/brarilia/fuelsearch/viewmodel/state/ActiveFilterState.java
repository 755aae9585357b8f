package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Adds no state beyond the enabled flag kept by ToggleState.
 */
public final class ActiveFilterState extends ToggleState {
	public ActiveFilterState(boolean z) {
		super(z);
	}
}
