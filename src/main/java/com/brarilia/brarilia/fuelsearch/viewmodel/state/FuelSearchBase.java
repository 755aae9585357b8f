/*
 * Abstract FuelSearchCommand subtype without members, which ExpandedFilterState extends here.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public abstract class FuelSearchBase extends FuelSearchCommand {
}
