/*
 * Empty abstract class with no fields or methods; subclasses add content.
 */
package com.brarilia.brarilia.fuelcodes.viewmodel.state;

public abstract class FuelCodesContentState {
}
