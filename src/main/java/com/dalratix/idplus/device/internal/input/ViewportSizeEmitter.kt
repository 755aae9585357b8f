/*
 * Forwards each ViewportSizeEvent unchanged as a type 12 message when invoked as a listener, once
 * activated.
 */
package com.dalratix.idplus.device.internal.input

import com.dalratix.idplus.device.internal.behavior.model.ViewportSizeEvent
import com.dalratix.idplus.device.internal.thread.HandlerThreadController

internal class ViewportSizeEmitter(dalratixThread: HandlerThreadController) :
    EventEmitter(12, dalratixThread),
    Function1<ViewportSizeEvent, Unit> {

    override fun invoke(viewportSizeEvent: ViewportSizeEvent) {
        send(viewportSizeEvent)
    }
}
