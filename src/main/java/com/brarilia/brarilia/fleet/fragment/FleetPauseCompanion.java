/*
 * Empty class with no fields or methods and no behavior of its own.
 */
package com.brarilia.brarilia.fleet.fragment;

public final class FleetPauseCompanion {}
