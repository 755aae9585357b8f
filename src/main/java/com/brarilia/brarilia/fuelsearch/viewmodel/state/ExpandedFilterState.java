/*
 * Empty final subtype of FuelSearchBase that adds no fields or methods.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public final class ExpandedFilterState extends FuelSearchBase {
}
