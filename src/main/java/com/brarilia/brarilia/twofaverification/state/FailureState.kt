/*
 * A two-factor result subclass carrying a failure message and its reason type.
 */
package com.brarilia.brarilia.twofaverification.state

class FailureState(
    val message: String,
    val failureType: FailureReason
) : TwoFactorResultState()
