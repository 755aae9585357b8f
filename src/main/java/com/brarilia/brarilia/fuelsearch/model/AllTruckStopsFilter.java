/*
 * Defines the filter option that stands for all truck stops, with a shared ALL instance named "all
 * truck stops" and not enabled.
 */
package com.brarilia.brarilia.fuelsearch.model;

public final class AllTruckStopsFilter extends FilterOption {

    public static final AllTruckStopsFilter ALL;

    static {
        ALL = new AllTruckStopsFilter("all truck stops", false);
    }

    public AllTruckStopsFilter(String name, boolean enabled) {
        super(name, enabled);
    }

    @Override
    public String getLabel() {
        return "all truck stops";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            // Equality is by type only, so every instance equals ALL whatever its name or flag. A
            // constant hashCode keeps hashing consistent with that.
            return !(obj instanceof AllTruckStopsFilter) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        return 1173898677;
    }

    @Override
    public String toString() {
        return "AllTruckStops";
    }
}
