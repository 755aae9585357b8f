package com.brarilia.brarilia.verification.viewmodel.state

/**
 * Message-carrying state of the code request (VerificationErrorState).
 */
class NoticeState(val message: String) : VerificationErrorState()
