/*
 * Immutable FuelSearchAction that carries one query string, stored exactly as given with no null
 * or blank check.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public final class SearchQueryChanged extends FuelSearchAction {

	public final String query;

	public SearchQueryChanged(String query) {
		this.query = query;
	}
}
