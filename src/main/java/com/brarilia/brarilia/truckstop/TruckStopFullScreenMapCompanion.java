package com.brarilia.brarilia.truckstop;

/**
 * Declares no fields or methods; the map actions only hold references to it.
 */
public final class TruckStopFullScreenMapCompanion {
}
