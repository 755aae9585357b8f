/*
 * Holds the payment-methods channel's state for the base class's Pusher client: the event flow,
 * the subscription flag, the bound listener and the channel name, all of which clear() resets.
 */
package com.brarilia.brarilia.pusher

import androidx.lifecycle.LifecycleCoroutineScope
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.pusher.event.PaymentMethodEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The user's payment-methods channel: the payment screen subscribes it ("payment_methods_<id>")
 * and binds [eventListener]; each refresh_payment_methods event arrives on [events].
 */
class PaymentMethodsPusherViewModel(
    environmentManager: EnvironmentManager,
    private val coroutineScope: LifecycleCoroutineScope
) : PusherViewModel(environmentManager) {
    /**
     * One extra buffer slot lets a non-suspending emit succeed while a collector is still busy
     * with the previous event.
     */
    val events = MutableSharedFlow<PaymentMethodEvent>(extraBufferCapacity = 1)
    var isSubscribed = false
    var eventListener: PusherLogHolder? = null
    var channelName: String? = null

    /**
     * Disconnects before unbinding; the listener is unbound only when the channel is found, and
     * the fields reset either way unless something throws.
     */
    override fun clear() {
        try {
            disconnect()
            if(u.S(channelName)){
                client.getChannel(channelName)?.let { channel ->
                    eventListener?.let {
                        channel.unbind("refresh_payment_methods", it)
                    }
                }
            }
            isSubscribed = false
            eventListener = null
            channelName = null
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
}
