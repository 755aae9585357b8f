package com.brarilia.brarilia.verification.viewmodel.state

/**
 * Message-carrying state that sits under VerificationDoneState, not VerificationStatusState.
 */
class NoticeState(val message: String) : VerificationDoneState()
