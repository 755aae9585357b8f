package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Adds no state beyond the enabled flag kept by ToggleState.
 */
public final class MapVisibleState extends ToggleState {
	public MapVisibleState(boolean z) {
		super(z);
	}
}
