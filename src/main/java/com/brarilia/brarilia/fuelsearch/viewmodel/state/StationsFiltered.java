/*
 * Holds a station list in a final field; the caller's ArrayList is kept as the same reference and
 * is not copied.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

import java.util.ArrayList;
import java.util.List;

public final class StationsFiltered extends StationsListBase {

	public final List stations;

	public StationsFiltered(ArrayList stations) {
		this.stations = stations;
	}
}
