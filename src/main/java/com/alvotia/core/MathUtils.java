/*
 * Static helpers for three-way comparison, clamping and a linear transform.
 */
package com.alvotia.core;

public final class MathUtils {

    public static int compareInts(int lhs, int rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }

    public static int compareLongs(long lhs, long rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }

    /**
     * If lower exceeds upper, lower wins: clampInt(5, 10, 0) returns 10.
     */
    public static int clampInt(int value, int lower, int upper) {
        return Math.max(lower, Math.min(upper, value));
    }

    public static double clampDouble(double value, double lower, double upper) {
        return Math.max(lower, Math.min(upper, value));
    }

    /**
     * Computes a * c + b; for example, (2, 1, 3) gives 7.
     */
    public static double scaleAndShift(double a, double b, double c) {
        return (a * c) + b;
    }
    
    private MathUtils() {
    }
}
