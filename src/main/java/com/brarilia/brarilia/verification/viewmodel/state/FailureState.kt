/*
 * Verification view state that carries a message describing a failure.
 */
package com.brarilia.brarilia.verification.viewmodel.state

class FailureState(val message: String) : VerificationViewState()
