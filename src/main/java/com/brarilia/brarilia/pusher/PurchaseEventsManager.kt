/*
 * Relays the Pusher connection state and a driver's reservation events to the default EventBus.
 * connect either opens the connection with a listener that maps every state change and error to a
 * PusherConnectionEvent, or, when already connected or connecting, posts the current state once.
 * initDriverEvents connects, then binds four listeners on the driver_<id> channel that parse each
 * event's JSON into a UI model and post a PusherReservationEvent. The channel name and listener
 * objects are kept in fields so disconnectAll can disconnect, unbind, unsubscribe and reset them,
 * after which initDriverEvents may bind again.
 */
package com.brarilia.brarilia.pusher

import android.util.Log
import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.brarilia.brarilia.checkout.mapper.JsonPusherEventToBrariliaPayTransaction
import com.brarilia.brarilia.pusher.event.PusherConnectionEvent
import com.brarilia.brarilia.pusher.event.PusherReservationEvent
import com.pusher.client.channel.Channel
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import org.greenrobot.eventbus.EventBus

class PurchaseEventsManager(cluster: String, appKey: String): PusherEventsManager(cluster, appKey) {
    /**
     * Becomes true after the first pass through initDriverEvents, so listeners are bound only
     * once; disconnectAll resets it together with the stored listeners and channel name.
     */
    private var driverEventsConfigured = false
    private var driverChannelName: String? = null
    /**
     * Listener references are kept so the exact same objects can be passed to unbind in
     * disconnectAll.
     */
    private var checkInEventListener: SubscriptionEventListener? = null
    private var checkOutEventListener: SubscriptionEventListener? = null
    private var paymentFailedEventListener: SubscriptionEventListener? = null
    private var partialPaymentFailedEventListener: SubscriptionEventListener? = null

    /**
     * Posts the current state once, for callers that run connect while the client is already
     * connecting or connected and so receive no state change callback.
     */
    private fun requestConnectionState() {
        when (pusher.connection.state) {
            ConnectionState.CONNECTING -> EventBus.getDefault().post(PusherConnectionEvent.Connecting)
            ConnectionState.CONNECTED -> EventBus.getDefault().post(PusherConnectionEvent.Connected)
            ConnectionState.DISCONNECTED -> EventBus.getDefault().post(PusherConnectionEvent.Disconnected)
            ConnectionState.DISCONNECTING -> EventBus.getDefault().post(PusherConnectionEvent.Disconnecting)
            ConnectionState.RECONNECTING -> EventBus.getDefault().post(PusherConnectionEvent.Reconnecting)
            else -> {}
        }
    }

    override fun connect() {
        try {
            if (!isConnected()) {
                // This listener turns every later state change and error into a
                // PusherConnectionEvent on the default EventBus.
                pusher.connect(object : ConnectionEventListener {
                    override fun onConnectionStateChange(change: ConnectionStateChange?) {
                        // A null change falls to the else branch and posts nothing, as do any
                        // states not listed.
                        when (change?.currentState) {
                            ConnectionState.CONNECTING -> EventBus.getDefault().post(PusherConnectionEvent.Connecting)
                            ConnectionState.CONNECTED -> EventBus.getDefault().post(PusherConnectionEvent.Connected)
                            ConnectionState.DISCONNECTED -> EventBus.getDefault().post(PusherConnectionEvent.Disconnected)
                            ConnectionState.DISCONNECTING -> EventBus.getDefault().post(PusherConnectionEvent.Disconnecting)
                            ConnectionState.RECONNECTING -> EventBus.getDefault().post(PusherConnectionEvent.Reconnecting)
                            else -> {}
                        }
                    }

                    override fun onError(message: String?, code: String?, e: Exception?) {
                        // message may be null and is forwarded as is.
                        EventBus.getDefault().post(PusherConnectionEvent.Error(message))
                        e?.printStackTrace()
                    }

                })
            } else {
                // With no new connect there is no callback, so the state is posted directly; for
                // example, a second initDriverEvents while CONNECTED posts Connected again.
                requestConnectionState()
            }
            Log.i("Pusher", "Connected")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun disconnectAll() {
        try {
            disconnect()

            // Each unbind below runs only when initDriverEvents stored the matching name and
            // listener; null fields are skipped.
            if (!driverChannelName.isNullOrBlank()) {
                pusher.getChannel(driverChannelName)?.let { channel ->
                    checkInEventListener?.let { checkIn ->
                        channel.unbind("check_in", checkIn)
                    }
                    checkOutEventListener?.let { checkOut ->
                        channel.unbind("check_out", checkOut)
                    }
                    paymentFailedEventListener?.let { failed ->
                        channel.unbind("payment_failed", failed)
                    }
                    partialPaymentFailedEventListener?.let { partialFailed ->
                        channel.unbind("partial_payment_failed", partialFailed)
                    }
                }
                // After unsubscribing, the next getDriverChannel subscribes afresh instead of
                // reusing this channel.
                pusher.unsubscribe(driverChannelName)
            }

            // Reset after unbinding so a following initDriverEvents binds new listeners, possibly
            // for another driver.
            driverEventsConfigured = false
            checkInEventListener = null
            checkOutEventListener = null
            paymentFailedEventListener = null
            partialPaymentFailedEventListener = null
            driverChannelName = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initDriverEvents(driverId: String) {
        try {
            // connect runs on every call, so calling this again also re-posts the connection
            // state.
            connect()
            // While configured, the driverId argument is ignored; switching drivers needs
            // disconnectAll first.
            if (!driverEventsConfigured) {
                val checkinEvent = object : SubscriptionEventListener {
                    override fun onEvent(event: PusherEvent?) {
                        Log.i("Pusher", "Check in")
                        try {
                            // The event JSON goes through JsonPusherEventToBrariliaPayTransaction,
                            // then FuelPurchaseToUIModel, before posting. A null event or a
                            // mapping error throws inside this try and is only printed, so nothing
                            // is posted for that event.
                            EventBus.getDefault().post(
                                PusherReservationEvent.CheckIn(
                                    FuelPurchaseToUIModel.mapFrom(
                                        JsonPusherEventToBrariliaPayTransaction.mapFrom(event!!.data)
                                    )
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                val checkoutEvent = object : SubscriptionEventListener {
                    override fun onEvent(event: PusherEvent?) {
                        Log.i("Pusher", "Check out")
                        try {
                            EventBus.getDefault().post(
                                PusherReservationEvent.CheckOut(
                                    FuelPurchaseToUIModel.mapFrom(
                                        JsonPusherEventToBrariliaPayTransaction.mapFrom(event!!.data)
                                    )
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                val paymentFailedEvent = object : SubscriptionEventListener {
                    override fun onEvent(event: PusherEvent?) {
                        Log.i("Pusher", "Payment failed")
                        try {
                            EventBus.getDefault().post(
                                PusherReservationEvent.PaymentFailed(
                                    FuelPurchaseToUIModel.mapFrom(
                                        JsonPusherEventToBrariliaPayTransaction.mapFrom(event!!.data)
                                    )
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                val partialPaymentFailedEvent = object : SubscriptionEventListener {
                    override fun onEvent(event: PusherEvent?) {
                        Log.i("Pusher", "Partial payment failed")
                        try {
                            // Posted as PaymentFailed, the same type the payment_failed listener
                            // posts.
                            EventBus.getDefault().post(
                                PusherReservationEvent.PaymentFailed(
                                    FuelPurchaseToUIModel.mapFrom(
                                        JsonPusherEventToBrariliaPayTransaction.mapFrom(event!!.data)
                                    )
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Only the first call can subscribe; the next three find the channel through
                // getChannel.
                getDriverChannel(driverId)?.bind("check_in", checkinEvent)
                getDriverChannel(driverId)?.bind("check_out", checkoutEvent)
                getDriverChannel(driverId)?.bind("payment_failed", paymentFailedEvent)
                getDriverChannel(driverId)?.bind("partial_payment_failed", partialPaymentFailedEvent)

                // Stored after binding so disconnectAll can unbind exactly these instances.
                checkInEventListener = checkinEvent
                checkOutEventListener = checkoutEvent
                paymentFailedEventListener = paymentFailedEvent
                partialPaymentFailedEventListener = partialPaymentFailedEvent
            }
            driverEventsConfigured = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getDriverChannel(driverId: String): Channel? {
        val name = "driver_$driverId"
        // Reuses an existing subscription, such as driver_42 subscribed earlier, rather than
        // subscribing twice.
        val channel = pusher.getChannel(name) ?: pusher.subscribe(name)
        driverChannelName = name
        return channel
    }
}
