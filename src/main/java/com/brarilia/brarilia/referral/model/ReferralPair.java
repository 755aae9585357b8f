/*
 * Immutable pair of two int values, each set once in the constructor.
 */
package com.brarilia.brarilia.referral.model;

public final class ReferralPair {

    public final int first;
    public final int second;

    public ReferralPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
