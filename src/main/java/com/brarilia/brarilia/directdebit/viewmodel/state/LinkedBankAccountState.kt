/*
 * Sealed outcome for the linked bank account; Success can flag a refresh, Failure's message may be
 * null.
 */
package com.brarilia.brarilia.directdebit.viewmodel.state

sealed class LinkedBankAccountState {

    object Loading : LinkedBankAccountState()

    class Success(val refresh : Boolean = false) : LinkedBankAccountState()

    class Failure(val message: String? = null) : LinkedBankAccountState()

}
