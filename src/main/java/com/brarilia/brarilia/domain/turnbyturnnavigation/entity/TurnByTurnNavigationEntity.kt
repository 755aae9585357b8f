/*
 * Holds the mutable list of Route values that make up a navigation result.
 */
package com.brarilia.brarilia.domain.turnbyturnnavigation.entity

data class TurnByTurnNavigationEntity(
    var routes: List<Route>
)
