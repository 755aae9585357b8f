/*
 * Abstract class with no members that sits outside the FuelSearchCommand hierarchy.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public abstract class FuelSearchResult {
}
