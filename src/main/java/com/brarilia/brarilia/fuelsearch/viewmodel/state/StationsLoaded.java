/*
 * Wraps a station list; the ArrayList passed in is stored as the same reference, so later changes
 * to it show through.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

import java.util.ArrayList;
import java.util.List;

public final class StationsLoaded extends StationsUpdate {

	public final List stations;

	public StationsLoaded(ArrayList stations) {
		this.stations = stations;
	}
}
