package com.brarilia.brarilia.login.viewmodel.state;

/**
 * LoginFailureState subtype that adds no fields of its own.
 */
public final class InviteCodeError extends LoginFailureState {
}
