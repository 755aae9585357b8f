package com.brarilia.brarilia.fuelsearch

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.fuelsearch.fragment.map.PinFlowCollector
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopMarkerIconProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The parking map: a stop's loaded logo becomes its parking pin, kept under its status; a failed logo gives none. */
@RunWith(RobolectricTestRunner::class)
class ParkingPinsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val pins = TruckStopMarkerIconProvider(context, EnvironmentManagerImpl(context, AppData(context).session))
    private val stop = TruckStopMinimalEntity(id = "ts-7", name = "Big Rig Stop", chain = "bigrig", smallBrandedPinUrl = "/logos/bigrig.png")

    @Test
    fun `a loaded logo is composed into the pin the map reads back by status, a failed one into no pin`() = runBlocking {
        val emitted = mutableListOf<Bitmap?>()
        val collector = PinFlowCollector(FlowCollector { emitted += it }, stop, pins, 0)

        collector.emit(Result.Success(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        collector.emit(Result.Failure(Error.InternalError()))

        assertEquals(2, emitted.size)
        assertNotNull(emitted[0])
        // No parking status reported: the pin is the no-data one, under the key the renderer looks up.
        assertSame(emitted[0], pins.s()["jumbo_no_data_bigrig"])
        assertNull(emitted[1])
    }
}
