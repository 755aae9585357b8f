package com.brarilia.brarilia.verification.viewmodel.state

/** The code request for the phone number is running. */
object LoadingState : VerificationErrorState()

/** A code was sent; the code-entry screen comes next. */
object NavigateToCodeEntryState : VerificationErrorState()
