package com.brarilia.brarilia.pusher

import android.app.Application
import com.brarilia.brarilia.whileLooping
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.qualifier.named
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.reservations.repository.params.CancellationParams
import com.brarilia.brarilia.domain.reservations.usecase.CreateReservationUseCase
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams
import com.brarilia.brarilia.pusher.event.ReservationIdentifiable
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.pusher.event.ReservationUpdatedEvent
import com.brarilia.brarilia.fuelsearch.ShadowMapView
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.google.gson.JsonObject
import com.brarilia.brarilia.checkout.event.CheckoutClosedEvent
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.pusher.client.connection.ConnectionState
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The driver's reservation and purchase changes on the backend reach the app through its Pusher channel. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMapView::class], instrumentedPackages = ["com.google.android.gms.maps"])
class ReservationEventsTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /** The driver's channel as the Application observes it and the main screen collects it, from the app's graph. */
    private val pusher get() = (context as com.brarilia.brarilia.BrariliaApplication).pusherObserver

    private var shell: ActivityController<MainNavigationActivity>? = null

    @After
    fun stop() {
        shell?.pause()?.stop()?.destroy()
        pusher.clear()
        backend.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

    /**
     * From the main screen: checked in at the pump, the driver finds "All set to fuel" in the stalker; the purchases
     * that the backend pushes on the driver's channel turn it to "payment failed" (declined), then to the receipt (paid).
     */
    @Test
    fun pushedPurchasesTurnTheMainScreensStalkerToPaymentFailedThenTheReceipt() {
        val koin = appGraph()
        val token = whileLooping { (koin.get<SessionRepository>(named<DefaultSessionRepository>()).getSessionCredentials() as Result.Success).data.access }
        fun call(path: String, body: JsonObject = JsonObject(), query: Map<String, String> = emptyMap()) =
            backend.answer(StandInBackend.Request("POST", path, query, mapOf("authorization" to token), body)).body as JsonObject
        call("v4/stripe/payment_methods/attach", query = mapOf("id" to "pm_card_4242"))
        val reservation = call("v2/reservations", JsonObject().apply {
            add("reservation", JsonObject().apply { addProperty("truck_stop_id", "1001"); addProperty("payment_token", "pm_card_4242") })
        }).getAsJsonObject("data")["id"].asString
        backend.checkIn(reservation)

        shell = Robolectric.buildActivity(MainNavigationActivity::class.java, MainNavigationActivity.createIntent(context, initialPage = MainNavigationActivity.InitialPage.FIND_FUEL)).setup()
        val stalker = shell!!.get().binding.sectionStalkerView
        waitFor { stalker.textState.text.toString() == "All set to fuel" && pusher.client.getChannel("driver_" + backend.users["driver@example.com"]!!["id"].asString)?.isSubscribed == true }
        assertEquals(android.view.View.GONE, stalker.textCode.visibility)

        // After each pushed purchase the main screen's view model posts the checkout's close on the app-wide bus
        // (a static emitter): each post is awaited, so that none is left undelivered for the tests after this one.
        val closed = java.util.concurrent.atomic.AtomicInteger()
        val bus = androidx.lifecycle.Observer<Any> { if (it == CheckoutClosedEvent) closed.incrementAndGet() }
        CheckoutEventBus.observable.observeForever(bus)
        backend.pump(reservation, 40.0)
        val charge = JsonObject().apply { addProperty("reservation_id", reservation); addProperty("payment_token", "pm_card_4242") }
        call("v2/charge", charge)
        waitFor { stalker.textTruckStopName.text.toString() == "Your payment failed" && closed.get() > 0 }
        val before = closed.get()
        backend.approvePayments("pm_card_4242")
        call("v2/charge", charge)

        waitFor { stalker.textTruckStopName.text.toString() == "Receipt" && closed.get() > before }
        assertEquals("Prairie Fuel Center", stalker.textState.text.toString())
        CheckoutEventBus.observable.removeObserver(bus)
    }

    /** A fresh fuel code, before check-in, shows in the main screen's bar and on the Purchases tab (made today); the driver's channel listens. */
    @Test
    fun aFreshFuelCodeShowsInTheBarAndOnThePurchasesTab() {
        val koin = appGraph()
        val reservation = whileLooping {
            (CreateReservationUseCase(koin.get(named<DefaultSessionRepository>()), koin.get(named<DefaultReservationsRepository>()))
                .getResult(CreateReservationParams("1001", paymentToken = "pm_card_4242")) as Result.Success).data
        }
        shell = Robolectric.buildActivity(MainNavigationActivity::class.java, MainNavigationActivity.createIntent(context, initialPage = MainNavigationActivity.InitialPage.PURCHASES)).setup()
        val bar = shell!!.get().binding.sectionStalkerView
        waitFor { bar.textCode.text.toString() == reservation.voucherCode && pusher.client.getChannel("driver_" + backend.users["driver@example.com"]!!["id"].asString)?.isSubscribed == true }
        assertEquals("Prairie Fuel Center", bar.textTruckStopName.text.toString())

        val tab = shell!!.get().supportFragmentManager.fragments.first { it is com.brarilia.brarilia.fuelcodes.fragment.PurchasesFragment }
        val list = tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(com.brarilia.brarilia.R.id.list_vouchers)!!
        fun texts(view: android.view.View): List<String> = if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else listOfNotNull((view as? android.widget.TextView)?.takeIf { it.isShown }?.text?.toString())
        val today = java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.getDefault()).format(java.util.Date())
        waitFor { texts(list).containsAll(listOf("Prairie Fuel Center", "$today - In progress")) }
    }

    @Test
    fun aCancelledReservationReachesTheDriversChannel() {
        val koin = appGraph()
        val session = koin.get<SessionRepository>(named<DefaultSessionRepository>())
        val reservations = koin.get<ReservationsRepository>(named<DefaultReservationsRepository>())
        val driver = (whileLooping { session.getUser() } as Result.Success).data
        val received = CopyOnWriteArrayList<ReservationIdentifiable>()
        ProcessLifecycleOwner.get().lifecycleScope.launch { pusher.events.collect { received += it } }
        pusher.subscribe(driver.id!!)
        waitFor { pusher.client.connection.state == ConnectionState.CONNECTED && pusher.client.getChannel("driver_${driver.id}").isSubscribed }

        val reservation = whileLooping {
            (CreateReservationUseCase(session, reservations)
                .getResult(CreateReservationParams("1001", paymentToken = "pm_card_4242")) as Result.Success).data
        }
        whileLooping { reservations.cancel(CancellationParams(reservation.id)) }

        waitFor { received.isNotEmpty() }
        val update = received.single() as ReservationUpdatedEvent
        assertEquals(reservation.id, update.payload.reservationId)
        assertEquals(BrariliaPayState.CANCELED, update.payload.easyPayStatus)
    }
}
