package com.brarilia.brarilia.verification.viewmodel.state

/** A new code (or call) has been asked for and hasn't answered yet. */
object IdleState : VerificationViewState()
