package com.alvotia.core;

/** Two state codes taken together (e.g. screen and charging state). */
public final class StatePair {
    private final int first;
    private final int second;

    public StatePair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StatePair && ((StatePair) o).first == first && ((StatePair) o).second == second;
    }

    @Override
    public int hashCode() {
        return 31 * first + second;
    }
}
