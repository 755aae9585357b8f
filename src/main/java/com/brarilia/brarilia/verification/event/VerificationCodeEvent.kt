/*
 * Wraps one verification code string as an Event for delivery.
 */
package com.brarilia.brarilia.verification.event

import com.brarilia.brarilia.common.architecture.livedata.Event

class VerificationCodeEvent(val code: String) : Event
