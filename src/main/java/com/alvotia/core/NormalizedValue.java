/*
 * Immutable double that create passes through MathUtils.clampDouble with MIN and MAX as bounds,
 * compared by value.
 */
package com.alvotia.core;

public class NormalizedValue {
    public static final double MIN = -1.0;
    public static final double MAX = 1.0;

    private double value;

    public static NormalizedValue create(double value) {
        return new NormalizedValue(value);
    }

    /**
     * The public no-arg constructor leaves the value at 0.0 without going through clampDouble.
     */
    public NormalizedValue() {
    }

    private NormalizedValue(double value) {
        this.value = MathUtils.clampDouble(value, MIN, MAX);
    }

    public double getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NormalizedValue that = (NormalizedValue) o;

        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which matches
        // the bit-based hashCode.
        return Double.compare(that.value, value) == 0;

    }

    @Override
    public int hashCode() {
        long temp = Double.doubleToLongBits(value);
        // Folds the 64 bits into 32 the same way Double.hashCode does; 0.0 hashes to 0.
        return (int) (temp ^ (temp >>> 32));
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
