/*
 * A LoginEvent subtype that carries one password error message as text.
 */
package com.brarilia.brarilia.login.viewmodel.state

class PasswordErrorState(
    val message: String
): LoginEvent()
