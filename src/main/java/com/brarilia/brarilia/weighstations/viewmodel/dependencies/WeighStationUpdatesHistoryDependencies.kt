/*
 * Wraps the one history use case that loadWeighStationHistory reaches through the view model's
 * dependencies property.
 */
package com.brarilia.brarilia.weighstations.viewmodel.dependencies

import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationUpdatesHistoryUseCase

data class WeighStationUpdatesHistoryDependencies(
    val getWeighStationUpdatesHistoryUseCase: GetWeighStationUpdatesHistoryUseCase,
)
