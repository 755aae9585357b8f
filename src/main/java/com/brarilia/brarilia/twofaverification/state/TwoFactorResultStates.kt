package com.brarilia.brarilia.twofaverification.state

/** The typed code is being checked. */
object LoadingState : TwoFactorResultState()

/** The code was right and the challenge is met. */
object VerifiedState : TwoFactorResultState()

/** A new challenge has been asked for and hasn't answered yet. */
object IdleState : TwoFactorStateBase()

/** Why a verification failed: the code was wrong, or it couldn't be checked. */
enum class FailureReason {
    INVALID_CODE,
    GENERAL_FAILURE,
}
