package com.brarilia.brarilia.settings.event

/** The sign-up screen was closed without finishing. Posted on SettingsDefaultEvent / SettingsEventBus. */
object SignUpDismissedEvent : SettingsEvent()
