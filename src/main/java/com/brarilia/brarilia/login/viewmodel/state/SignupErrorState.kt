/*
 * A SignupEvent subtype that carries one signup error message as text.
 */
package com.brarilia.brarilia.login.viewmodel.state

class SignupErrorState(
    val message: String
) : SignupEvent()
