/*
 * Declares a final class with no members, so it holds no state or behaviour.
 */
package com.brarilia.brarilia.driverdistance;

public final class DriverDistanceHelper {
}
