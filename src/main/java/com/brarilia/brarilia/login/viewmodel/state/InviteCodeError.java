package com.brarilia.brarilia.login.viewmodel.state;

/**
 * LoginFailureState for an invite code the server refused, with its reason.
 */
public final class InviteCodeError extends LoginFailureState {
    public final String message;

    public InviteCodeError(String message) {
        this.message = message;
    }
}
