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
import com.pusher.client.connection.ConnectionState
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J131: a reservation cancelled on the backend reaches the driver's Pusher channel of the app's graph as an update. */
@RunWith(RobolectricTestRunner::class)
class ReservationEventsTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /** The driver's channel as the Application observes it and the main screen collects it, from the app's graph. */
    private val pusher get() = (context as com.brarilia.brarilia.BrariliaApplication).pusherObserver

    @After
    fun stop() {
        pusher.clear()
        backend.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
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
