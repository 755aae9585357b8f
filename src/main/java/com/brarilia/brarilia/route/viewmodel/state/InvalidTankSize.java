/*
 * Invalid-input result whose 20 to 400 bounds live only in its text and hash; all instances are
 * equal, hashing to 20*31+400 = 1020.
 */
package com.brarilia.brarilia.route.viewmodel.state;

public final class InvalidTankSize extends InvalidInput {

    @Override
    public final String toString() {
        return "InvalidTankSize(min=20, max=400)";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(20) * 31 + Integer.hashCode(400);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InvalidTankSize)) return false;
        return true;
    }
}
