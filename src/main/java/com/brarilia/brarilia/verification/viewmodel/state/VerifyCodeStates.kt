package com.brarilia.brarilia.verification.viewmodel.state

/** The typed code is being checked. */
object InactiveState : VerificationDoneState()

/** The code was right. */
object VerifiedState : VerificationDoneState()

/** Base of the verify outcomes that carry a message. */
abstract class VerificationStatusState : VerificationDoneState()
