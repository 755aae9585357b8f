/*
 * Final l0 subclass whose boolean constructor argument goes straight to super.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public final class RefreshLoadState extends androidx.paging.l0 {
	public RefreshLoadState(boolean z) {
		super(z);
	}
}
