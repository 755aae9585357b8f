/*
 * A stateless view-model state kept in INSTANCE; every instance compares equal, prints "Empty" and
 * shares one hash code.
 */
package com.brarilia.brarilia.spendaccount.viewModel;

public final class EmptyViewState extends SpendAccountViewModelState {
    public static final EmptyViewState INSTANCE = new EmptyViewState();

    public EmptyViewState() {
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof EmptyViewState;
    }

    @Override
    public final int hashCode() {
        // This is a fixed constant, which keeps hashCode consistent with equals because all
        // instances are equal.
        return -905167335;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
