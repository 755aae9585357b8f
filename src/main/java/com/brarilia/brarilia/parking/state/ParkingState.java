/*
 * Empty abstract base that LoadingState extends; it declares no members itself.
 */
package com.brarilia.brarilia.parking.state;

public abstract class ParkingState {
}
