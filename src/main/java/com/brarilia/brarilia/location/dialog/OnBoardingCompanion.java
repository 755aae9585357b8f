package com.brarilia.brarilia.location.dialog;

/**
 * Companion of RouteTruckInfoFragment.
 */
public final class OnBoardingCompanion {
}
