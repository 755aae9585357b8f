/*
 * Declares one shared analytics event for a refused request to read contacts, with an empty
 * category, no properties and class-based equality.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class DenyPermissionToAccessContactsEvent extends AnalyticsEvent2 {
   /**
    * Flags 5 means the null category becomes "" while the null properties are kept as null.
    */
   public static final DenyPermissionToAccessContactsEvent DENY_PERMISSION_TO_ACCESS_CONTACTS = new DenyPermissionToAccessContactsEvent(5, null, "Deny permission to access contacts", null);

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if(this != other) {
            if(other instanceof DenyPermissionToAccessContactsEvent) {
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // This constant hash is valid only because equals treats every instance of the class as
        // the same.
        return -2062738755;
    }

    @Override
    public final String toString() {
        return "DenyPermissionToAccessContacts";
    }

    public DenyPermissionToAccessContactsEvent(int flags, String category, String label, Map properties) {
        super(flags, category, label, properties);
    }
}
