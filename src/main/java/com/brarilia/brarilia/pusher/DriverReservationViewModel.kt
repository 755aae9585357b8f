/*
 * Connects the Pusher client from the base class to a per-driver channel, turns its eight bound
 * events into reservation and transaction events on [events], and reports the client's connection
 * state on connectionEvents. subscribe() connects, or pushes the current state when already
 * connected, then binds one PusherLogHolder per event name, and does so only once. receive(kind,
 * event) parses a delivery whose kind matches the numbers those listeners are built with, and
 * hands the result to emitEvent(). clear() disconnects, unbinds those same listener instances,
 * unsubscribes and resets the flags, so a later subscribe() starts from scratch; onStop calls it
 * when unsubscribeOnStop is true.
 */
package com.brarilia.brarilia.pusher

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.brarilia.brarilia.data.checkout.datasource.remote.mapper.JsonObjectToFuelTransaction
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.pusher.event.ConnectedState
import com.brarilia.brarilia.pusher.event.ConnectingState
import com.brarilia.brarilia.pusher.event.DisconnectedState
import com.brarilia.brarilia.pusher.event.DisconnectingState
import com.brarilia.brarilia.pusher.event.ReconnectingState
import com.brarilia.brarilia.pusher.event.ReservationCreatedEvent
import com.brarilia.brarilia.pusher.event.ReservationEventPayload
import com.brarilia.brarilia.pusher.event.ReservationIdentifiable
import com.brarilia.brarilia.pusher.event.ReservationUpdatedEvent
import com.brarilia.brarilia.pusher.event.TransactionCompletedEvent
import com.brarilia.brarilia.pusher.event.TransactionCreatedEvent
import com.brarilia.brarilia.pusher.event.TransactionFailedEvent
import com.brarilia.brarilia.pusher.event.TransactionUpdatedEvent
import com.brarilia.brarilia.pusher.mapper.ReservationStateDeserializer
import com.facebook.appevents.cloudbridge.c
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.pusher.client.channel.Channel
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class DriverReservationViewModel(
    environmentManager: EnvironmentManager,
    private val coroutineScope: LifecycleCoroutineScope
) : PusherViewModel(environmentManager), KoinComponent, DefaultLifecycleObserver {

    private val environmentManager = environmentManager
    /**
     * Set by subscribe() once all eight binds have returned, and reset only by clear(); while it
     * is true, subscribe() binds nothing.
     */
    private var bindingsRegistered = false
    /**
     * Keeps one replayed value and drops the oldest when full, so tryEmit never fails and a new
     * collector at once gets the latest connection state.
     */
    val connectionEvents = MutableSharedFlow<c>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * No replay and no buffer: emit suspends until every current collector of [events] takes the
     * value, and with no collector the event is lost.
     */
    private val pendingEvents = MutableSharedFlow<ReservationIdentifiable>()

    /** The driver's reservation and transaction events, as the channel delivers them. */
    val events: SharedFlow<ReservationIdentifiable> = pendingEvents.asSharedFlow()
    /**
     * These hold the exact listener instances bound in subscribe(); clear() needs the same objects
     * to unbind them, then nulls them.
     */
    private var checkInListener: PusherLogHolder? = null
    private var checkOutListener: PusherLogHolder? = null
    private var paymentFailedListener: PusherLogHolder? = null
    private var partialPaymentFailedListener: PusherLogHolder? = null
    private var unmatchedRezListener: PusherLogHolder? = null
    private var manuallyPaidListener: PusherLogHolder? = null
    private var threeDSecureListener: PusherLogHolder? = null
    private var canceledRezListener: PusherLogHolder? = null
    /**
     * The last name built by driverChannel(); clear() unbinds and unsubscribes by it when it isn't
     * blank.
     */
    private var channelName: String? = null
    /**
     * When true, onStop calls clear(), which unbinds every listener. Set it to false to keep receiving
     * events while stopped.
     */
    var unsubscribeOnStop = true

    /**
     * Each event gets its own coroutine in the process-wide lifecycle scope, which runs on the
     * main dispatcher, so emitting doesn't depend on the caller's thread or on coroutineScope.
     */
    fun emitEvent(event: ReservationIdentifiable) {
        ProcessLifecycleOwner.get().lifecycleScope.launch { pendingEvents.emit(event) }
    }

    /**
     * One driver-channel event (kind as bound in [subscribe]); its data carries a JSON string in
     * "message": a transaction for the check-in, check-out, payment and 3-D Secure events, a
     * reservation for the unmatched and cancelled ones. Data that doesn't read is dropped.
     * Each transaction event goes to the event class whose state the screens' event processors
     * give it (whatever the class's name): a check-in or a passed 3-D Secure check is fuelling,
     * a check-out or a manual payment the receipt, a failed payment the payment-failed state.
     */
    fun receive(kind: Int, event: PusherEvent) {
        // Parsing runs on Dispatchers.IO in the process lifecycle scope, so the caller returns at
        // once.
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A new Gson is built for each call, with ReservationStateDeserializer registered
                // so that easy_pay_status strings become BrariliaPayState values, or null when no
                // constant matches.
                val gson = GsonBuilder()
                    .registerTypeAdapter(BrariliaPayState::class.java, ReservationStateDeserializer)
                    .create()
                // There are two passes: event.data is parsed as an object, its "message" field is
                // read as a string, and that string is parsed again, so
                // {"message":"{\"reservation_id\":\"9\"}"} yields {"reservation_id":"9"}. A
                // missing or non-string message throws, and the catch below drops the delivery.
                val message = gson.fromJson(
                    gson.fromJson(event.data, JsonObject::class.java).get("message").asString,
                    JsonObject::class.java
                )
                // Kinds match the second argument of the listeners in subscribe(): 4
                // (unmatched-rez) and 7 (canceled_rez) become reservation events, and every other
                // kind is read as a transaction. 0 (check_in) becomes created, 2 and 3 (the
                // payment failures) completed, 6 (three_d_secure_successful) failed, and 1 and 5
                // (check_out, manually_paid_trx) updated.
                val received = when (kind) {
                    4 -> ReservationCreatedEvent(gson.fromJson(message, ReservationEventPayload::class.java))
                    7 -> ReservationUpdatedEvent(gson.fromJson(message, ReservationEventPayload::class.java))
                    else -> {
                        // The message goes through two mappers, JSON to fuel transaction using
                        // host(), then to the UI model; a failure in either lands in the catch.
                        val transaction = FuelPurchaseToUIModel.mapFrom(JsonObjectToFuelTransaction(host()).mapFrom(message))
                        when (kind) {
                            0 -> TransactionCreatedEvent(transaction)
                            2, 3 -> TransactionCompletedEvent(transaction)
                            6 -> TransactionFailedEvent(transaction)
                            else -> TransactionUpdatedEvent(transaction)
                        }
                    }
                }
                emitEvent(received)
            } catch (e: Exception) {
                // Failures only print a stack trace: nothing is emitted and no error reaches
                // collectors.
                e.printStackTrace()
            }
        }
    }

    // Returns the driver's channel, subscribing to it first when it isn't known yet
    private fun driverChannel(driverId: String): Channel {
        // The channel name is "driver_" plus the id, so driverId "42" gives "driver_42". Every
        // call stores it in channelName, which clear() later uses to unbind.
        return "driver_$driverId".let{
            var channel = client.getChannel(it)
            // If no channel is known by that name, the client subscribes to it.
            if(channel == null){
                channel = client.subscribe(it)
            }
            channelName = it
            channel
        }
    }

    /**
     * The two try blocks are independent, so a failure while connecting still lets the bindings be
     * attempted.
     */
    fun subscribe(driverId: String) {
        try {
            if(!this.isConnected()){
                // When the client isn't connected, it connects with a PusherConnectionListener;
                // otherwise the current state goes to connectionEvents right away.
                client.connect(PusherConnectionListener(this, 0))
            } else {
                emitConnectionState()
            }
            log("Connected")
        } catch (e:Exception) {
            e.printStackTrace()
        }

        try {
            // This guard stops repeated subscribe calls from binding duplicate listeners. It
            // ignores driverId, so a later call with a different id binds nothing until clear() resets
            // the flag.
            if (!bindingsRegistered) {
                // Each listener carries its kind number, 0 to 7, in the order of the event names
                // bound below; receive() branches on the same numbers.
                val checkInListener = PusherLogHolder(this, 0)
                val checkOutListener = PusherLogHolder(this, 1)
                val paymentFailedListener = PusherLogHolder(this, 2)
                val partialPaymentFailedListener = PusherLogHolder(this, 3)
                val unmatchedRezListener = PusherLogHolder(this, 4)
                val manuallyPaidListener = PusherLogHolder(this, 5)
                val threeDSecureListener = PusherLogHolder(this, 6)
                val canceledRezListener = PusherLogHolder(this, 7)
                // driverChannel runs for each bind: the first call subscribes when needed, and
                // each later call looks the channel up again by the same name and rewrites
                // channelName.
                driverChannel(driverId).bind("check_in", checkInListener)
                driverChannel(driverId).bind("check_out", checkOutListener)
                driverChannel(driverId).bind("payment_failed", paymentFailedListener)
                driverChannel(driverId).bind("partial_payment_failed", partialPaymentFailedListener)
                driverChannel(driverId).bind("unmatched-rez", unmatchedRezListener)
                driverChannel(driverId).bind("manually_paid_trx", manuallyPaidListener)
                driverChannel(driverId).bind("three_d_secure_successful", threeDSecureListener)
                driverChannel(driverId).bind("canceled_rez", canceledRezListener)
                // The fields are stored only after all eight binds return, so that clear() can
                // unbind the same instances.
                this.checkInListener = checkInListener
                this.checkOutListener = checkOutListener
                this.paymentFailedListener = paymentFailedListener
                this.partialPaymentFailedListener = partialPaymentFailedListener
                this.unmatchedRezListener = unmatchedRezListener
                this.manuallyPaidListener = manuallyPaidListener
                this.threeDSecureListener = threeDSecureListener
                this.canceledRezListener = canceledRezListener
            }
            // This line is reached only when nothing above threw; after an exception the flag
            // stays false and the next subscribe() binds again.
            bindingsRegistered = true
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the client's current state onto the matching singleton and tryEmits it; a null state or
     * any state not listed emits nothing.
     */
    private fun emitConnectionState() {
        client.connection.state?.let {
            when(it){
                ConnectionState.CONNECTING -> {
                    connectionEvents.tryEmit(ConnectingState.instance)
                }

                ConnectionState.CONNECTED -> {
                    connectionEvents.tryEmit(ConnectedState.instance)
                }

                ConnectionState.DISCONNECTED -> {
                    connectionEvents.tryEmit(DisconnectedState.instance)
                }

                ConnectionState.DISCONNECTING -> {
                    connectionEvents.tryEmit(DisconnectingState.instance)
                }

                ConnectionState.RECONNECTING -> {
                    connectionEvents.tryEmit(ReconnectingState.instance)
                }

                else -> {}
            }
        }
    }

    /**
     * Koin lookups by this component go to the global Koin context.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * The steps run in order: disconnect, unbind each stored listener from its event name,
     * unsubscribe, then reset the fields so the next subscribe() binds afresh. An exception
     * anywhere skips the resets that remain.
     */
    override fun clear() {
        try {
            disconnect()
            // A null or blank name skips both unbinding and unsubscribing, but the fields below
            // are still reset.
            if(!channelName.isNullOrBlank()){
                // If the lookup returns null, no listener is unbound, but the client still
                // unsubscribes from the name.
                client.getChannel(channelName)?.let { channel ->
                    checkInListener?.let {
                        channel.unbind("check_in", it)
                    }
                    checkOutListener?.let {
                        channel.unbind("check_out", it)
                    }
                    paymentFailedListener?.let {
                        channel.unbind("payment_failed", it)
                    }
                    partialPaymentFailedListener?.let {
                        channel.unbind("partial_payment_failed", it)
                    }
                    unmatchedRezListener?.let {
                        channel.unbind("unmatched-rez", it)
                    }
                    manuallyPaidListener?.let {
                        channel.unbind("manually_paid_trx", it)
                    }
                    threeDSecureListener?.let {
                        channel.unbind("three_d_secure_successful", it)
                    }
                    canceledRezListener?.let {
                        channel.unbind("canceled_rez", it)
                    }
                }
                client.unsubscribe(channelName)
            }
            channelName = null
            // Clearing this flag is what lets the next subscribe() bind its listeners again.
            bindingsRegistered = false
            checkInListener = null
            checkOutListener = null
            paymentFailedListener = null
            partialPaymentFailedListener = null
            unmatchedRezListener = null
            manuallyPaidListener = null
            canceledRezListener = null
            threeDSecureListener = null
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This only takes effect while the observer is registered on a lifecycle; with
     * unsubscribeOnStop true, stopping tears everything down through clear().
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if (unsubscribeOnStop) {
            clear()
        }
    }
}
