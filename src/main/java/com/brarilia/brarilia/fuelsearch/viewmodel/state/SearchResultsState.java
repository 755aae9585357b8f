/*
 * Final FuelSearchEvent with no state of its own.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public final class SearchResultsState extends FuelSearchEvent {}
