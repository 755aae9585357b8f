/*
 * A LoginEvent subtype that carries one login error message as text.
 */
package com.brarilia.brarilia.login.viewmodel.state

class LoginErrorState(val message: String) : LoginEvent()
