package com.brarilia.brarilia.stalkerunit

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.checkout.event.ReceiptEvent
import com.brarilia.brarilia.databinding.TruckStopCodeBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shell's fuel-code bar shows the active code, or the receipt once the driver fueled. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the checkout's bus is a static LiveData, and a post that another test left
// undelivered when its looper was reset would hold back every later post in a shared sandbox.
@Config(application = Application::class, instrumentedPackages = ["com.brarilia.brarilia.stalkerunit"])
class StalkerUnitTest {
    private val context = ApplicationProvider.getApplicationContext<Application>().apply { setTheme(R.style.AppTheme) }
    private val bar = TruckStopCodeBinding.bind(LayoutInflater.from(context).inflate(R.layout.truck_stop_code, null))

    @Test
    fun anActiveReservationShowsItsStopAndCode() {
        var navigated = 0
        StalkerUnitBinder.showCodes(bar, "Big Rig Plaza", "4821", { navigated++ })
        assertEquals("Big Rig Plaza", bar.textTruckStopName.text.toString())
        assertEquals("4821", bar.textCode.text.toString())
        assertEquals(View.VISIBLE, bar.groupCode.visibility)
        assertEquals(View.GONE, bar.textState.visibility)
        assertEquals(1, navigated)
    }

    @Test
    fun aFinishedPurchaseShowsTheReceiptAndTellsTheCheckout() {
        val events = mutableListOf<Any>()
        CheckoutEventBus.observable.observeForever { events += it }
        events.clear() // the bus keeps the last event that an earlier checkout sent
        StalkerUnitBinder.showReceipt(bar, "Big Rig Plaza", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.title_receipt), bar.textTruckStopName.text.toString())
        assertEquals("Big Rig Plaza", bar.textState.text.toString())
        assertEquals(View.GONE, bar.groupCode.visibility)
        assertEquals(listOf<Any>(ReceiptEvent), events)
    }
}
