/*
 * Abstract FuelSearchCommand subtype that adds no fields or methods.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public abstract class FuelSearchFilter extends FuelSearchCommand {
}
