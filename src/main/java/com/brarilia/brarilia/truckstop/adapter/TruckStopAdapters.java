/*
 * Declares an empty final class with no declared fields, methods or constructors.
 */
package com.brarilia.brarilia.truckstop.adapter;

public final class TruckStopAdapters {}
