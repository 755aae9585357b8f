/*
 * MessageState carrying an error message, which the constructor stores as given with no checks.
 */
package com.brarilia.brarilia.checkout.viewmodel.state;

public final class ErrorMessageState extends MessageState {
    public final String message;

    public ErrorMessageState(String message) {
        this.message = message;
    }
}
