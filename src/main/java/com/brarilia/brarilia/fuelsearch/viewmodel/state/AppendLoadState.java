/*
 * Final subclass that hands its boolean flag unchanged to the l0 superclass constructor.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public final class AppendLoadState extends androidx.paging.l0 {
	public AppendLoadState(boolean z) {
		super(z);
	}
}
