/*
 * User update states, mixing request progress with field validation results under one sealed type
 * so one observer can handle both.
 */
package com.brarilia.brarilia.account.viewmodel.state

sealed class UpdateUserState {
    object Loading: UpdateUserState()
    object Success: UpdateUserState()
    class Failure(val message: String): UpdateUserState()

    /**
     * Validation failures carry no data; each object stands for a single problem with one field.
     */
    object EmptyFirstName: UpdateUserState()
    object EmptyLastName: UpdateUserState()
    object EmptyEmail: UpdateUserState()
    object InvalidEmail: UpdateUserState()
    object EmptyDriverType: UpdateUserState()
    object InvalidPhone: UpdateUserState()
}
