package com.brarilia.brarilia.turnbyturnnavigation.mapper

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.Geometry
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.TurnByTurnNavigationEntity
import com.brarilia.brarilia.domain.turnbyturnnavigation.entity.UnitEntity
import com.brarilia.brarilia.turnbyturnnavigation.model.GeometryUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.LegUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.ManeuverType
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteRecommendationUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.StepUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.TurnByTurnUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.UnitUiModel

/**
 * The directions as the navigation screens show them (R8 name `androidx.media3.common.audio.c.J`).
 * The route with the shortest duration is the fastest one (the first of equals).
 */
object TurnByTurnEntityToUiModel : Mapper<TurnByTurnNavigationEntity, TurnByTurnUiModel> {
    override fun mapFrom(input: TurnByTurnNavigationEntity): TurnByTurnUiModel {
        val fastest = input.routes.minByOrNull { it.duration.value }
        return TurnByTurnUiModel(
            input.routes.mapTo(ArrayList()) { route ->
                RouteUiModel(
                    route.distance.toUiModel(),
                    route.duration.toUiModel(),
                    route.legs.mapTo(ArrayList()) { leg ->
                        LegUiModel(
                            leg.distance.toUiModel(),
                            leg.duration.toUiModel(),
                            leg.startLocation.toLatLng(),
                            leg.endLocation.toLatLng(),
                            leg.steps.mapTo(ArrayList()) { step ->
                                StepUiModel(
                                    step.distance.toUiModel(),
                                    step.duration.toUiModel(),
                                    step.mode,
                                    step.startLocation.toLatLng(),
                                    step.endLocation.toLatLng(),
                                    step.bearingBefore,
                                    step.bearingAfter,
                                    step.instructions,
                                    step.bannerInstructions,
                                    step.streetName,
                                    step.voiceInstructions,
                                    ManeuverType.from(step.maneuver),
                                    step.geometry.toUiModel(),
                                )
                            },
                            leg.geometry.toUiModel(),
                        )
                    },
                    route.geometry.toUiModel(),
                    route === fastest,
                    route.pointsOfInterest.orEmpty().map {
                        RouteRecommendationUiModel(it.id, it.category, LatLng(it.coordinates.latitude, it.coordinates.longitude), null)
                    },
                )
            },
        )
    }

    private fun UnitEntity.toUiModel() = UnitUiModel(text, value)

    private fun PointEntity.toLatLng() = LatLng(latitude, longitude)

    private fun Geometry.toUiModel() =
        GeometryUiModel(coordinates.mapTo(ArrayList()) { LatLng(it.latitude, it.longitude) }, type)
}
