/*
 * Abstract class that declares no fields or methods.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public abstract class FuelStationSort {
}
