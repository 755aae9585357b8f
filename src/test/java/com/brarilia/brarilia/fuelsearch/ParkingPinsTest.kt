package com.brarilia.brarilia.fuelsearch

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.domain.parking.entity.ParkingStatusEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.truckstops.entity.product.PriceQuoteEntity
import com.brarilia.brarilia.domain.truckstops.entity.product.ProductEntity
import com.brarilia.brarilia.fuelsearch.fragment.map.PinFlowCollector
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopMarkerIconProvider
import com.brarilia.brarilia.fuelsearch.model.MarkerSelectionState
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.BitmapDescriptor
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The parking map: a stop's loaded logo becomes its parking pin, kept under its status; a failed logo gives none. */
@RunWith(RobolectricTestRunner::class)
class ParkingPinsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val environment = EnvironmentManagerImpl(context, AppData(context).session)
    private val pins = TruckStopMarkerIconProvider(context, environment)
    private val stop = TruckStopMinimalEntity(id = "ts-7", name = "Big Rig Stop", chain = "bigrig", smallBrandedPinUrl = "/logos/bigrig.png")

    /** A stop of the same chain with its own diesel price and parking status. */
    private fun stop(id: String, price: Double, status: ParkingStatus?, logo: String? = "/logos/bigrig.png") =
        TruckStopMinimalEntity(id = id, name = "Big Rig Stop", chain = "bigrig", smallBrandedPinUrl = logo).apply {
            dynamicData = TruckStopDynamicDataEntity(id, name, status?.let { ParkingStatusEntity(it, null, null) }, null, null,
                listOf(ProductEntity("1", "Diesel", 4.2, 1, true, 0.2, 4.0, null, null, listOf(PriceQuoteEntity(default = true, personalPrice = price)), id)))
        }

    private fun BitmapDescriptor.bitmap() = ObjectWrapper.unwrap(zza()) as Bitmap

    @Test
    fun `a loaded logo is composed into the pin the map reads back by status, a failed one into no pin`() = runBlocking {
        val emitted = mutableListOf<Bitmap?>()
        val collector = PinFlowCollector(FlowCollector { emitted += it }, stop, pins, 0)

        collector.emit(Result.Success(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        collector.emit(Result.Failure(Error.InternalError()))

        assertEquals(2, emitted.size)
        assertNotNull(emitted[0])
        // No parking status reported: the pin is the no-data one, under the key the renderer looks up.
        assertNotNull(pins.s()["jumbo_no_data_bigrig"])
        assertNull(emitted[1])
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `a pin read back for another stop of the chain shows only that stop's price`() = runBlocking {
        HostMap.newMap() // the host's descriptor factory
        val logo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        PinFlowCollector(FlowCollector { }, stop("ts-1", 13.459, null), pins, 0).emit(Result.Success(logo))
        val other = stop("ts-2", 5.0, null)
        val fresh = mutableListOf<Bitmap?>()
        PinFlowCollector(FlowCollector { fresh += it }, other, TruckStopMarkerIconProvider(context, environment), 0).emit(Result.Success(logo))

        assertTrue(pins.j(other, MarkerSelectionState.UNSELECTED)!!.bitmap().sameAs(fresh[0]))
    }

    @Test
    fun `a stop without its own logo reads back only the pin of its own parking status`() {
        HostMap.newMap()
        val full = stop("ts-1", 3.459, ParkingStatus.FULL, logo = null)
        assertNotNull(pins.o(full, MarkerSelectionState.UNSELECTED))

        assertNotNull(pins.j(full, MarkerSelectionState.UNSELECTED))
        assertNull(pins.j(stop("ts-2", 3.459, ParkingStatus.SOME, logo = null), MarkerSelectionState.UNSELECTED))
    }
}
