/*
 * Declares an empty abstract class with no members, usable only through subclasses.
 */
package com.brarilia.brarilia.truckstop.viewmodel.state;

public abstract class TruckStopDetailUiState {}
