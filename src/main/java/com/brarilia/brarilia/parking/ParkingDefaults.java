/*
 * Declares an empty final class with no members or behavior.
 */
package com.brarilia.brarilia.parking;

public final class ParkingDefaults {
}
