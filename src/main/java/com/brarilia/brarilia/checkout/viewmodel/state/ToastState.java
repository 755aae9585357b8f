/*
 * ViewState carrying a message string, set once at construction and exposed as a public final
 * field.
 */
package com.brarilia.brarilia.checkout.viewmodel.state;

public final class ToastState extends ViewState {
    public final String message;

    public ToastState(String message) {
        this.message = message;
    }
}
