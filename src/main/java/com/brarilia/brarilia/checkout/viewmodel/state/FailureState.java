/*
 * ErrorBaseState holding a message string fixed at construction, with no checks on it.
 */
package com.brarilia.brarilia.checkout.viewmodel.state;

public final class FailureState extends ErrorBaseState {
    public final String message;

    public FailureState(String message) {
        this.message = message;
    }
}
