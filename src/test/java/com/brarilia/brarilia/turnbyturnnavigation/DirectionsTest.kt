package com.brarilia.brarilia.turnbyturnnavigation

import android.app.Application
import android.os.Parcel
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.Coordinate
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.Geometry
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.Leg
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.Route
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.RouteRecommendation
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.Step
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.TurnByTurnNavigationEntity
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.UnitEntity
import com.brarilia.brarilia.turnbyturnnavigation.mapper.TurnByTurnEntityToUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.ManeuverType
import com.brarilia.brarilia.turnbyturnnavigation.model.TurnByTurnUiModel
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The directions the backend answers become the route the navigation follows: the quickest
 * of the routes, its steps with their maneuvers, and the fuel stops on the way; the route travels
 * between the screens in a parcel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectionsTest {

    private fun geometry(vararg points: Pair<Double, Double>) =
        Geometry("LineString", points.map { Coordinate(it.first, it.second) })

    private fun step(maneuver: String, from: Pair<Double, Double>, to: Pair<Double, Double>) = Step(
        UnitEntity("0.5 mi", 2640.0), UnitEntity("1 min", 60.0), "driving",
        PointEntity(from.first, from.second), PointEntity(to.first, to.second), 0, 90,
        "Turn right", "Main St", "Main St", "Turn right onto Main St", maneuver, geometry(from, to),
    )

    private fun route(seconds: Double, maneuvers: List<String>) = Route(
        UnitEntity("1 mi", 5280.0), UnitEntity("$seconds s", seconds),
        listOf(
            Leg(
                UnitEntity("1 mi", 5280.0), UnitEntity("$seconds s", seconds),
                PointEntity(40.0, -75.0), PointEntity(40.01, -75.0),
                maneuvers.map { step(it, 40.0 to -75.0, 40.01 to -75.0) },
                geometry(40.0 to -75.0, 40.01 to -75.0),
            ),
        ),
        geometry(40.0 to -75.0, 40.005 to -75.0, 40.01 to -75.0),
        listOf(RouteRecommendation("ts-7", "refuel_recommendation", Coordinate(40.005, -75.0))),
    )

    @Test
    fun theQuickestRouteIsFollowedWithItsManeuversAndFuelStops() {
        val directions = TurnByTurnEntityToUiModel.mapFrom(
            TurnByTurnNavigationEntity(
                listOf(
                    route(900.0, listOf("start")),
                    route(600.0, listOf("start_left", "slight_right", "roundabout_exit", "destination_right")),
                )
            )
        )

        val fastest = directions.fastestRoute!!
        assertSame(directions.routes[1], fastest)
        assertEquals(
            // A maneuver the app doesn't know reads as going on.
            listOf(ManeuverType.START_LEFT, ManeuverType.SLIGHT_RIGHT, ManeuverType.CONTINUE, ManeuverType.DESTINATION_RIGHT),
            fastest.legs[0].steps.map { it.maneuver },
        )
        assertEquals(LatLng(40.005, -75.0), fastest.geometry.coordinates[1])
        assertEquals("ts-7", fastest.recommendations.single().id)

        // The route card of a recommended fuel stop gets the route in its arguments.
        val parcel = Parcel.obtain()
        directions.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = TurnByTurnUiModel.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(directions, read)
        assertEquals(600.0, read.fastestRoute!!.duration.value, 0.0)
    }
}
