/*
 * A LoginEvent subtype that carries one two-factor error message as text.
 */
package com.brarilia.brarilia.login.viewmodel.state

class TwoFactorErrorState(
    val message: String
): LoginEvent()
