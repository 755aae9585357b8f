/*
 * Declares an abstract class with no members, which can only be subclassed.
 */
package com.brarilia.brarilia.parking.adapter.model;

public abstract class ParkingAdapterModel {}
