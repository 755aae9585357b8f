/*
 * Turns a per-user Pusher event into LiveData updates telling observers to reload payment methods.
 * setupEvents connects through the shared client, subscribes to the user's channel and binds one
 * listener. It keeps the channel name and listener so disconnectAll can unbind them and clear the
 * flag for a later setup. Each received event posts a Refresh value, which carries no payload, to
 * events.
 */
package com.brarilia.brarilia.pusher

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.pusher.event.PaymentMethodEvent
import com.pusher.client.channel.Channel
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener

class PaymentMethodsEventManager(cluster: String, appKey: String): PusherEventsManager(cluster, appKey) {
    private var mutableEvents = MutableLiveData<PaymentMethodEvent>()
    /**
     * Guards against binding a second listener when setupEvents runs again; only disconnectAll
     * sets it back to false.
     */
    private var hasConfiguredEvents = false
    private var channelName: String? = null
    private var refreshEvent: SubscriptionEventListener? = null

    val events: LiveData<PaymentMethodEvent>
        get() = mutableEvents

    override fun connect() {
        try {
            if (!isConnected()) {
                pusher.connect()
            }
            Log.i("Pusher", "Connected")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun disconnectAll() {
        try {
            disconnect()
            // Skipped when setupEvents never resolved a channel, so there is nothing to unbind.
            if (!channelName.isNullOrBlank()) {
                pusher.getChannel(channelName)?.let { channel ->
                    refreshEvent?.let { refresh ->
                        channel.unbind("refresh_payment_methods", refresh)
                    }
                }
            }

            hasConfiguredEvents = false
            refreshEvent = null
            channelName = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupEvents(userId: String) {
        try {
            connect()
            // Once configured, later calls only reconnect, so a different userId is ignored until
            // disconnectAll has run.
            if (!hasConfiguredEvents) {
                val refreshPaymentMethodEvent = object : SubscriptionEventListener {
                    override fun onEvent(event: PusherEvent) {
                        Log.i("Pusher", "Refresh payment method: ${event.data}")
                        try {
                            // postValue, unlike setValue, may be called off the main thread. The
                            // event's data is only logged and never parsed.
                            mutableEvents.postValue(PaymentMethodEvent.Refresh)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                getUserChannel(userId)?.bind("refresh_payment_methods", refreshPaymentMethodEvent)

                refreshEvent = refreshPaymentMethodEvent
            }
            hasConfiguredEvents = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getUserChannel(userId: String): Channel? {
        val name = "payment_methods_$userId"
        val channel = pusher.getChannel(name) ?: pusher.subscribe(name)
        // Stored so disconnectAll can find the same channel again by name.
        channelName = name
        return channel
    }
}
