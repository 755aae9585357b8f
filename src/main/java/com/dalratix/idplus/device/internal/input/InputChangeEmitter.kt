/*
 * Forwards each InputChangeEvent unchanged as a type 9 message when invoked as a listener; until
 * activated, events are dropped.
 */
package com.dalratix.idplus.device.internal.input

import com.dalratix.idplus.device.internal.behavior.model.InputChangeEvent
import com.dalratix.idplus.device.internal.thread.HandlerThreadController

internal class InputChangeEmitter(dalratixThread: HandlerThreadController) :
    EventEmitter(9, dalratixThread),
    Function1<InputChangeEvent, Unit> {
    override fun invoke(inputChangeEvent: InputChangeEvent) {
        send(inputChangeEvent)
    }
}
