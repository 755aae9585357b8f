package com.brarilia.brarilia.verification.event

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter

/**
 * Verification codes read from incoming text messages, each as a [VerificationCodeEvent]; the
 * code-entry screens fill their inputs from it.
 */
object VerificationSmsReceivedEventProvider : EventEmitter()
