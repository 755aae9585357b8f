package com.brarilia.brarilia.settings.event

import com.brarilia.brarilia.common.architecture.livedata.EventProvider

/**
 * As an object, one instance is shared by every SignInEvent sender and listener.
 */
object LogInEventProvider: EventProvider<SignInEvent>()
