/*
 * Bundles two use cases, setting couch marks seen and getting truck stop restriction availability,
 * so they travel together as one value.
 */
package com.brarilia.brarilia.truckstop.viewmodel.usecasestore

import com.brarilia.brarilia.domain.onboarding.usecase.GetTruckStopsRestrictionAvailabilityUseCase
import com.brarilia.brarilia.domain.onboarding.usecase.SetCouchMarksSeenUseCase

data class TruckStopMiniDetailsStore(
    val setCouchMarksSeenUseCase: SetCouchMarksSeenUseCase,
    val getTruckStopsRestrictionAvailabilityUseCase: GetTruckStopsRestrictionAvailabilityUseCase
)
