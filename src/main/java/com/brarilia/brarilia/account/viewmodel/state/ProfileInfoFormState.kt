/*
 * Profile info form states, covering both the submission outcome and whether the form accepts
 * input.
 */
package com.brarilia.brarilia.account.viewmodel.state

sealed class ProfileInfoFormState {
    object Loading: ProfileInfoFormState()
    object Success: ProfileInfoFormState()
    class Error(val message: String): ProfileInfoFormState()

    /**
     * Availability states, kept apart from the submission outcome above.
     */
    object Available: ProfileInfoFormState()
    object Disabled: ProfileInfoFormState()
}
