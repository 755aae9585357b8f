/*
 * Carries a single immutable loading flag as a verification view state.
 */
package com.brarilia.brarilia.verification.viewmodel.state;

public final class VerificationLoadingState extends VerificationViewState {
    public final boolean loading;

    public VerificationLoadingState(boolean loading) {
        this.loading = loading;
    }
}
