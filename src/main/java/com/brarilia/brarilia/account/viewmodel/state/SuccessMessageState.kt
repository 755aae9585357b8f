/*
 * A PasswordMismatchState subclass holding one message; instances compare by identity, since it is
 * not a data class.
 */
package com.brarilia.brarilia.account.viewmodel.state

class SuccessMessageState(val message: String) : PasswordMismatchState()
