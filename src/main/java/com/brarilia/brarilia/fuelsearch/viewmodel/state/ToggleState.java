package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Base of the place and truck-stop search states. The collapsed flag (the search is for the origin
 * or the location) is fixed when the object is built and never changes.
 */
public abstract class ToggleState {
	public final boolean collapsed;

	public ToggleState(boolean collapsed) {
		this.collapsed = collapsed;
	}
}
