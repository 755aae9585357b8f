/*
 * Declares an interface with no methods, so implementing it adds nothing to a class.
 */
package com.brarilia.brarilia.driverdistance;

public interface DriverDistanceSource {
}
