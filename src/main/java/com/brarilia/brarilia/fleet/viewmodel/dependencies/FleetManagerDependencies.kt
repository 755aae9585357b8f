/*
 * Bundles the one use case that fetches fleet members, so a consumer can take it as a single
 * constructor argument.
 */
package com.brarilia.brarilia.fleet.viewmodel.dependencies

import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMembersUseCase

data class FleetManagerDependencies(
    val getFleetMembers: GetFleetMembersUseCase
)
