/*
 * Defines sign-up error states, and the only one shown carries field-level check failures.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.base.ErrorState

@Suppress("kotlin:S6293")
sealed class SignUpErrorStates : ErrorState {
    class DataNotValid(val fieldCheckErrors: List<FieldCheckError>) : SignUpErrorStates()
}
