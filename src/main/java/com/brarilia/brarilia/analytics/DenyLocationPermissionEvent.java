/*
 * Declares one shared analytics event for a refused location permission. It carries a label, an
 * empty category and no properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class DenyLocationPermissionEvent extends AnalyticsEvent2 {
   /**
    * Flags 5 makes the base constructor ignore the category argument and keep the properties null.
    */
   public static final DenyLocationPermissionEvent DENY_LOCATION_PERMISSION = new DenyLocationPermissionEvent(5, null, "Deny location permission", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            // Only the class is checked, never the label, so equality holds across all instances.
            if(other instanceof DenyLocationPermissionEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return -2003660544;
    }

    @Override
    public final String toString() {
        return "DenyLocationPermission";
    }

    public DenyLocationPermissionEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
