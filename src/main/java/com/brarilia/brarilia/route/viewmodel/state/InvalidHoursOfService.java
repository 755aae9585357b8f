/*
 * Validation result whose 1 to 14 bounds live only in its text and hash; all instances are equal,
 * and the hash is 1*31+14 = 45.
 */
package com.brarilia.brarilia.route.viewmodel.state;

public final class InvalidHoursOfService {

    @Override
    public final String toString() {
        return "InvalidHoursOfService(min=1, max=14)";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1) * 31 + Integer.hashCode(14);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InvalidHoursOfService)) return false;
        return true;
    }
}
