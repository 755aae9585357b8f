/*
 * Inputs for a directions request: the list of stops and whether to avoid tolls.
 */
package com.brarilia.brarilia.domain.turnbyturnnavigation

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class TurnByTurnNavigationParams(
    val stops: List<PointEntity>,
    val avoidTolls: Boolean
)
