package com.brarilia.brarilia.settings.event

/** The account was deleted or signed out; screens drop what they kept of the user. Posted on SettingsDefaultEvent / SettingsEventBus. */
object AccountDeletedEvent : SettingsEvent()
