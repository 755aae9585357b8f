/*
 * Closed set of Event types; only LogInEvent carries data, a signUp flag defaulting to false.
 */
package com.brarilia.brarilia.settings.event

import com.brarilia.brarilia.common.architecture.livedata.Event

sealed class SignInEvent: Event {
    class LogInEvent(val signUp: Boolean = false): SignInEvent()
    object LogOutEvent : SignInEvent()
    object ClosedScreen: SignInEvent()
}
