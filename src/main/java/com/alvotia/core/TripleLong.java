/*
 * Immutable value of three longs, with equality and hashing over all three; zero() returns an
 * all-zero instance.
 */
package com.alvotia.core;

public class TripleLong {

    private final long first;
    private final long second;
    private final long third;

    public static TripleLong zero() {
        return new TripleLong(0, 0, 0);
    }

    public TripleLong(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public long getFirst() {
        return first;
    }

    public long getSecond() {
        return second;
    }

    public long getThird() {
        return third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TripleLong that = (TripleLong) o;

        if (first != that.first) return false;
        if (second != that.second) return false;
        return third == that.third;
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XORing its high and low halves, then combined with
        // 31. For (1, 0, 0), 1 becomes 31 and then 961.
        int result = (int) (first ^ (first >>> 32));
        result = 31 * result + (int) (second ^ (second >>> 32));
        result = 31 * result + (int) (third ^ (third >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Gives the default Object text, which does not show the three values.
        return super.toString();
    }
}
