/*
 * Keeps a one-slot event channel and drains it on the main dispatcher inside the SessionReplay
 * coroutine scope.
 */
package com.amplitude

import com.amplitude.android.sessionreplay.SessionReplay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EventChannelHolder(coroutineScope: SessionReplay, private val logger: DelegatingLogger) {

    /**
     * Capacity 1 with DROP_LATEST: sending while one event waits discards the new one rather than
     * suspending.
     */
    val eventChannel: Channel<SessionReplayEvent> = Channel(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    init {
        coroutineScope.launch(Dispatchers.Main) {
            eventChannel.consumeAsFlow().onEach { }.launchIn(this)
        }
    }
}
