/*
 * Marker interface with no methods, shared by fuel codes UI state types.
 */
package com.brarilia.brarilia.fuelcodes.fragment;

public interface FuelCodesUiState {
}
