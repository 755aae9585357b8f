/*
 * Verification status state that carries a warning message to display.
 */
package com.brarilia.brarilia.verification.viewmodel.state

class WarningState(val message: String) : VerificationStatusState()
