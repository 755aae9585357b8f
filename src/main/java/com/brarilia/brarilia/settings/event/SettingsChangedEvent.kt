package com.brarilia.brarilia.settings.event

/** A setting changed. Posted on SettingsDefaultEvent / SettingsEventBus. */
object SettingsChangedEvent : SettingsEvent()
