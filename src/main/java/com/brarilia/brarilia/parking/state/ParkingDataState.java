/*
 * Abstract class with no members and no declared supertype beyond Object.
 */
package com.brarilia.brarilia.parking.state;

public abstract class ParkingDataState {
}
