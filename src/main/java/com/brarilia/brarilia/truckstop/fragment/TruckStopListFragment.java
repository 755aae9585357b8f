package com.brarilia.brarilia.truckstop.fragment;

/**
 * Declares an empty final class with no declared fields, methods or constructors.
 */
public final class TruckStopListFragment {}
