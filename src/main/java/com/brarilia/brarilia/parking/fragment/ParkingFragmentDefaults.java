/*
 * Final class with no members, so it holds no state or behavior.
 */
package com.brarilia.brarilia.parking.fragment;

public final class ParkingFragmentDefaults {
}
