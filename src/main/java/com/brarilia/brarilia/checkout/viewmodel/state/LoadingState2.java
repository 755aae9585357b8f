/*
 * Stateless ViewState singleton that compares equal by type, so any LoadingState2 equals any
 * other. Its fixed hashCode agrees with that equality, and toString returns "Loading".
 */
package com.brarilia.brarilia.checkout.viewmodel.state;

public final class LoadingState2 extends ViewState {
    public static final LoadingState2 INSTANCE = new LoadingState2();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof LoadingState2)
                    ? false
                    : true;
        }
    }

    @Override
    public final int hashCode() {
        return 823686743;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
