/*
 * Value holder for a count. Equality, hash and text all depend on count alone. For example, new
 * StalkerMultipleCodes(3) equals any other with count 3 and prints "MultipleCodes(count=3)".
 */
package com.brarilia.brarilia.stalkerunit;

public final class StalkerMultipleCodes extends org.koin.core.instance.c {
    public final int count;

    public StalkerMultipleCodes(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StalkerMultipleCodes)) {
            return false;
        }
        return this.count == ((StalkerMultipleCodes) obj).count;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int value itself, so the hash equals count.
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "MultipleCodes(count=" + this.count + ")";
    }
}
