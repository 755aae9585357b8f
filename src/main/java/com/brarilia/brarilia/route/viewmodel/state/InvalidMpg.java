/*
 * Invalid-input result whose 1 to 30 bounds live only in its text and hash; all instances are
 * equal, hashing to 1*31+30 = 61.
 */
package com.brarilia.brarilia.route.viewmodel.state;

public final class InvalidMpg extends InvalidInput {

    @Override
    public final String toString() {
        return "InvalidMpg(min=1, max=30)";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1) * 31 + Integer.hashCode(30);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InvalidMpg)) return false;
        return true;
    }
}
