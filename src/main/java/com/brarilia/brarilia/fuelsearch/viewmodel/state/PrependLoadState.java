/*
 * Final l0 subclass that forwards its boolean constructor argument to super.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public final class PrependLoadState extends androidx.paging.l0 {
	public PrependLoadState(boolean z) {
		super(z);
	}
}
