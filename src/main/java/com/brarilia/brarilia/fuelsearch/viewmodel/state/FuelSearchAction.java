/*
 * Abstract FuelSearchCommand subtype with no members; FuelSearchRetry and SearchQueryChanged
 * extend it.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public abstract class FuelSearchAction extends FuelSearchCommand {
}
