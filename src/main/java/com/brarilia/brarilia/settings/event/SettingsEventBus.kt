package com.brarilia.brarilia.settings.event

import androidx.lifecycle.LiveData
import com.brarilia.brarilia.common.architecture.livedata.Event

/**
 * The settings events' bus under the name its Kotlin and Java callers use: it hands on to the one
 * SettingsDefaultEvent emitter, so an event posted here reaches its observers and the reverse.
 */
object SettingsEventBus {
    val bus: SettingsDefaultEvent
        get() = SettingsDefaultEvent.INSTANCE

    val observable: LiveData<Any>
        get() = bus.observable

    fun postEvent(event: Event) = bus.postEvent(event)
}

/** The same bus under the name the fuel search reads. */
typealias SettingsEvents = SettingsEventBus
