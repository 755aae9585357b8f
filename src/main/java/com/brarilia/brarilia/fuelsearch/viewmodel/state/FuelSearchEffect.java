/*
 * Abstract FuelSearchCommand subtype that declares nothing of its own.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public abstract class FuelSearchEffect extends FuelSearchCommand {
}
