/*
 * Adapts a plain callback into a flow collector, handing each collected IntercomEvent to
 * onNewEvent.
 */
package io.intercom.android.sdk.m5.data

import kotlinx.coroutines.flow.FlowCollector

internal class IntercomEventCollector<T>(private val onNewEvent: (IntercomEvent) -> Unit) :
    FlowCollector<IntercomEvent> {
    override suspend fun emit(value: IntercomEvent) {
        // The callback runs on the collecting coroutine, so the next event waits until it returns.
        onNewEvent(value)
    }
}
