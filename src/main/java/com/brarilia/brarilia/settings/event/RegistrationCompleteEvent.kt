package com.brarilia.brarilia.settings.event

/** Sign-up or sign-in finished; screens reload what depends on the user. Posted on SettingsDefaultEvent / SettingsEventBus. */
object RegistrationCompleteEvent : SettingsEvent()
