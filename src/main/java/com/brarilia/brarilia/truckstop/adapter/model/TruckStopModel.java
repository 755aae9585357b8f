/*
 * Empty abstract base type; ToggleModel in this document extends it.
 */
package com.brarilia.brarilia.truckstop.adapter.model;

public abstract class TruckStopModel {}
