package com.brarilia.brarilia.pusher

import androidx.appcompat.app.h0
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.i1
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleCoroutineScope
import com.brarilia.brarilia.authentication.viewmodel.ViewModelCoroutineAction
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.pusher.event.ConnectedState
import com.brarilia.brarilia.pusher.event.ConnectingState
import com.brarilia.brarilia.pusher.event.DisconnectedState
import com.brarilia.brarilia.pusher.event.DisconnectingState
import com.brarilia.brarilia.pusher.event.ReconnectingState
import com.brarilia.brarilia.pusher.event.ReservationIdentifiable
import com.pusher.client.channel.impl.ChannelImpl
import com.pusher.client.channel.impl.ChannelManager
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.websocket.WebSocketConnection
import com.pusher.client.util.Factory
import kotlinx.coroutines.flow.s1
import kotlinx.coroutines.g0
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Binds eight driver-channel events. As a lifecycle observer it can also tear them down when the
 * owner stops.
 */
class DriverReservationViewModel(
    environmentManager: EnvironmentManager,
    private val coroutineScope: LifecycleCoroutineScope
) : h0(environmentManager), KoinComponent, DefaultLifecycleObserver {

    private val environmentManager = environmentManager
    private var bindingsRegistered = false
    private val connectionEvents = s1.b(0, 0, null,7)
    private val pendingEvents = s1.b(0, 0, null,7)
    private var checkInListener: PusherLogHolder? = null
    private var checkOutListener: PusherLogHolder? = null
    private var paymentFailedListener: PusherLogHolder? = null
    private var partialPaymentFailedListener: PusherLogHolder? = null
    private var unmatchedRezListener: PusherLogHolder? = null
    private var manuallyPaidListener: PusherLogHolder? = null
    private var threeDSecureListener: PusherLogHolder? = null
    private var canceledRezListener: PusherLogHolder? = null
    private var channelName: String? = null
    /**
     * When true, onStop calls j(), which unbinds every listener. Set it to false to keep receiving
     * events while stopped.
     */
    var unsubscribeOnStop = true

    fun emitEvent(event: ReservationIdentifiable) {
        g0.q(i1.g(ProcessLifecycleOwner.get()), null, null, ViewModelCoroutineAction(this, event, null, 27), 3)
    }

    // Returns the driver's channel, subscribing to it first when it isn't known yet
    private fun driverChannel(driverId: String): ChannelImpl {
        // The channel name is "driver_" plus the id, so driverId "42" gives "driver_42". Every
        // call stores it in channelName, which j() later uses to unbind.
        return "driver_$driverId".let{
            var channel = u().q(it)
            // If no channel is known by that name, a new ChannelImpl is built and handed to the
            // ChannelManager with no extra strings.
            if(channel == null){
                val pusher = u()
                channel = ChannelImpl(it, pusher.c_2 as Factory)
                (pusher.b_3 as ChannelManager).c(channel, arrayOf<String>())
            }
            channelName = it
            channel
        }
    }

    /**
     * The connection part and the binding part catch their own exceptions, so a connection failure
     * does not stop the listeners from being bound.
     */
    fun subscribe(driverId: String) {
        try {
            if(!this.G()){
                u().k(PusherConnectionListener(this, 0))
            } else {
                emitConnectionState()
            }
            h0.H("Connected")
        } catch (e:Exception) {
            e.printStackTrace()
        }

        try {
            // This guard stops repeated subscribe calls from binding duplicate listeners. It
            // ignores driverId, so a later call with a different id binds nothing until j() resets
            // the flag.
            if (!bindingsRegistered) {
                val checkInListener = PusherLogHolder(this, 0)
                val checkOutListener = PusherLogHolder(this, 1)
                val paymentFailedListener = PusherLogHolder(this, 2)
                val partialPaymentFailedListener = PusherLogHolder(this, 3)
                val unmatchedRezListener = PusherLogHolder(this, 4)
                val manuallyPaidListener = PusherLogHolder(this, 5)
                val threeDSecureListener = PusherLogHolder(this, 6)
                val canceledRezListener = PusherLogHolder(this, 7)
                driverChannel(driverId).a("check_in", checkInListener)
                driverChannel(driverId).a("check_out", checkOutListener)
                driverChannel(driverId).a("payment_failed", paymentFailedListener)
                driverChannel(driverId).a("partial_payment_failed", partialPaymentFailedListener)
                driverChannel(driverId).a("unmatched-rez", unmatchedRezListener)
                driverChannel(driverId).a("manually_paid_trx", manuallyPaidListener)
                driverChannel(driverId).a("three_d_secure_successful", threeDSecureListener)
                driverChannel(driverId).a("canceled_rez", canceledRezListener)
                // The fields are set only after all eight binds return. If one throws, none are
                // kept and bindingsRegistered stays false.
                this.checkInListener = checkInListener
                this.checkOutListener = checkOutListener
                this.paymentFailedListener = paymentFailedListener
                this.partialPaymentFailedListener = partialPaymentFailedListener
                this.unmatchedRezListener = unmatchedRezListener
                this.manuallyPaidListener = manuallyPaidListener
                this.threeDSecureListener = threeDSecureListener
                this.canceledRezListener = canceledRezListener
            }
            bindingsRegistered = true
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the event that matches the socket's current state. A null state or any value not
     * listed sends nothing.
     */
    private fun emitConnectionState() {
        (u().a as WebSocketConnection).h?.let {
            when(it){
                ConnectionState.CONNECTING -> {
                    connectionEvents.a(ConnectingState)
                }

                ConnectionState.CONNECTED -> {
                    connectionEvents.a(ConnectedState)
                }

                ConnectionState.DISCONNECTED -> {
                    connectionEvents.a(DisconnectedState)
                }

                ConnectionState.DISCONNECTING -> {
                    connectionEvents.a(DisconnectingState)
                }

                ConnectionState.RECONNECTING -> {
                    connectionEvents.a(ReconnectingState)
                }

                else -> {}
            }
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Each listener is unbound by the same event name used in subscribe, so the two name lists
     * must stay in sync. A null or blank channelName skips unbinding, but the state is still
     * cleared.
     */
    override fun j() {
        try {
            h()
            if(!channelName.isNullOrBlank()){
                // If the lookup returns null, no listener is unbound, but ChannelManager.d is
                // still called with the name.
                u().q(channelName)?.let { channel ->
                    checkInListener?.let {
                        channel.e("check_in", it)
                    }
                    checkOutListener?.let {
                        channel.e("check_out", it)
                    }
                    paymentFailedListener?.let {
                        channel.e("payment_failed", it)
                    }
                    partialPaymentFailedListener?.let {
                        channel.e("partial_payment_failed", it)
                    }
                    unmatchedRezListener?.let {
                        channel.e("unmatched-rez", it)
                    }
                    manuallyPaidListener?.let {
                        channel.e("manually_paid_trx", it)
                    }
                    threeDSecureListener?.let {
                        channel.e("three_d_secure_successful", it)
                    }
                    canceledRezListener?.let {
                        channel.e("canceled_rez", it)
                    }
                }
                (u().b_3 as ChannelManager).d(channelName)
            }
            channelName = null
            // Resetting the flag lets the next subscribe bind fresh listeners.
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

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if (unsubscribeOnStop) {
            j()
        }
    }
}
