/*
 * UI state that carries only a user identifier string.
 */
package com.brarilia.brarilia.payment.viewmodel.state

class UserIdState(val userId: String) : PaymentUiState()
