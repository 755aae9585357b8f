/*
 * A ViewState subtype that carries a single error message as text.
 */
package com.brarilia.brarilia.login.viewmodel.state

class ErrorMessageState(val message: String) : ViewState()
