package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Base for the on/off states below. The enabled flag is fixed when the object is built and never
 * changes.
 */
public abstract class ToggleState {
	public final boolean enabled;

	public ToggleState(boolean enabled) {
		this.enabled = enabled;
	}
}
