/*
 * Abstract FuelSearchCommand subtype with no members; SearchResultsState extends it.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public abstract class FuelSearchEvent extends FuelSearchCommand {
}
