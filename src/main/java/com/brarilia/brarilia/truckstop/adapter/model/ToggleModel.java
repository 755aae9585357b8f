/*
 * Immutable TruckStopModel subtype that carries one enabled flag, fixed at construction.
 */
package com.brarilia.brarilia.truckstop.adapter.model;

public final class ToggleModel extends TruckStopModel {
    public final boolean enabled;

    public ToggleModel(boolean enabled) {
        this.enabled = enabled;
    }
}
