/*
 * Marker value for a valid new password: equality depends only on the type, so all instances are
 * equal and share one constant hash.
 */
package com.brarilia.brarilia.account.viewmodel.state;

public final class ValidNewPasswordState extends NewPasswordValidityState {
    /**
     * Shared instance; because equals checks only the type, any new instance also equals it.
     */
    public static final ValidNewPasswordState instance = new ValidNewPasswordState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ValidNewPasswordState)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -882483141;
    }

    @Override
    public final String toString() {
        return "ValidNewPassword";
    }
}
