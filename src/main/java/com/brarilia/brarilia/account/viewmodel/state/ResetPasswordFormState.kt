/*
 * Validation outcomes for a reset-password form, with separate empty, short, valid and mismatch
 * results for each of the two fields.
 */
package com.brarilia.brarilia.account.viewmodel.state

sealed class ResetPasswordFormState {
    /**
     * New-password results; none of these objects carries data, so the reason lies only in which
     * object is emitted.
     */
    object EmptyNewPassword: ResetPasswordFormState()
    object ShortNewPassword: ResetPasswordFormState()
    object ValidNewPassword: ResetPasswordFormState()
    object NewPasswordNotMatch: ResetPasswordFormState()
    object EmptyConfirmPassword: ResetPasswordFormState()
    object ShortConfirmPassword: ResetPasswordFormState()
    object ValidConfirmPassword: ResetPasswordFormState()
    object ConfirmPasswordNotMatch: ResetPasswordFormState()

    /**
     * Whole-form result, distinct from the per-field results above.
     */
    object ValidForm: ResetPasswordFormState()
}
