package com.brarilia.brarilia.fuelsearch.viewmodel.state;

/**
 * Adds no state beyond the collapsed flag kept by ToggleState.
 */
public final class ErrorVisibleState extends ToggleState {
	public ErrorVisibleState(boolean z) {
		super(z);
	}
}
