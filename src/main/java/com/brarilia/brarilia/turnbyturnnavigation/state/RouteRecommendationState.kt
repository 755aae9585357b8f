package com.brarilia.brarilia.turnbyturnnavigation.state

import com.brarilia.brarilia.turnbyturnnavigation.model.RouteRecommendationUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.TurnByTurnUiModel

/** Represents an active route recommendation with optional turn-by-turn navigation data.
 *
 * @property routeRecommendation The active [RouteRecommendationUiModel] containing
 * the current recommendation data
 * @property turnByTurn Optional [TurnByTurnUiModel] containing turn-by-turn navigation data
 * for the active route
 */
class RouteRecommendationState(
    val routeRecommendation: RouteRecommendationUiModel,
    val turnByTurn: TurnByTurnUiModel?,
) : NavigationState()
