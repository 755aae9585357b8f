/*
 * Bundles the use cases and error reporter that a weigh-station mini-details view model needs into
 * one value, so they can be passed as a single constructor argument; being a data class, it also
 * gets value equality and copy.
 */
package com.brarilia.brarilia.weighstations.viewmodel.dependencies

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationCoordinatesUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationByIdUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.UpdatePushNotifSubscriptionStatusUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.UpdateWeighStationStatusUseCase

/**
 * getCurrentUserSessionUseCase is typed SimpleUseCase<*>, so its result type is not fixed by this
 * class.
 */
data class WeighStationMiniDetailsDependencies(
    val getWeighStationByIdUseCase: GetWeighStationByIdUseCase,
    val updateWeighStationStatusUseCase: UpdateWeighStationStatusUseCase,
    val updatePushNotifSubscriptionStatusUseCase: UpdatePushNotifSubscriptionStatusUseCase,
    val getCurrentLocationCoordinatesUseCase: GetCurrentLocationCoordinatesUseCase,
    val getCurrentUserSessionUseCase: SimpleUseCase<*>,
    val errorManager: ErrorReporter
)
