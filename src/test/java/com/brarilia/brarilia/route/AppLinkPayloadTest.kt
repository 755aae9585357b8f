package com.brarilia.brarilia.route

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.truckstops.entity.RoutePreferencesEntity
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationUpdateEntity
import com.brarilia.brarilia.route.model.RouteSettings
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.weighstations.mapper.WeighStationUiMapper
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A route link's settings and a weigh-station link's station reach their screens
 * through the intent's parcel, each stop and station whole.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLinkPayloadTest {

    private fun <T : Parcelable> T.throughAParcel(): T {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(this, 0)
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        return parcel.readParcelable<T>(javaClass.classLoader)!!.also { parcel.recycle() }
    }

    @Test
    fun aRouteLinksStopsAndPreferencesArriveWhole() {
        val stop = TruckStopMinimalUiModel("Pilot 42", "Des Moines, IA", "IA", "", "1 Main St", "Pilot", "",
            entity = TruckStopMinimalEntity("ts-42", name = "Pilot 42"))
        val settings = RouteSettings(
            RoutePreferencesEntity(tankSize = 150, truckMpg = 6.5f, hoursOfService = 9, amenities = listOf("showers")),
            listOf(RouteStopModel.MyLocation("0", "Current location", LocationEntity(PointEntity(41.6, -93.6))), RouteStopModel.TruckStop(stop)),
        )

        val back = settings.throughAParcel()
        assertEquals(settings.preferences, back.preferences)
        assertEquals(listOf("Current location", "Pilot 42"), back.stops.map { it.name })
        assertEquals(PointEntity(41.6, -93.6), back.stops[0].getLocation())
        assertEquals("ts-42", (back.stops[1] as RouteStopModel.TruckStop).truckStop.entity.id)
        assertEquals("1 Main St", (back.stops[1] as RouteStopModel.TruckStop).truckStop.streetAddress)
    }

    @Test
    fun aWeighStationLinksStationArrivesWithItsStatus() {
        val station: WeighStationUiModel = WeighStationUiMapper.mapFrom(WeighStationEntity("ws-7", "I-80 Scale", 41.2, -95.9, true,
            WeighStationUpdateEntity(WeighStationStatus.CLOSED, true, null, "Dana"), address = "I-80 mile 3"))

        val back = station.throughAParcel()
        assertEquals(station, back)
        assertEquals(listOf(station.name, station.address, station.subscribed), listOf(back.name, back.address, back.subscribed))
        assertEquals(station.statusModel, back.statusModel)
    }
}
