package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Adds no state beyond the enabled flag kept by ToggleState.
 */
public final class LocationEnabledState extends ToggleState {
	public LocationEnabledState(boolean z) {
		super(z);
	}
}
