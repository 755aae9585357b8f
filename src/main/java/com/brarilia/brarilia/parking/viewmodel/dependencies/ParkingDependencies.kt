package com.brarilia.brarilia.parking.viewmodel.dependencies

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parking.usecase.GetParkingHistoryUseCase
import com.brarilia.brarilia.domain.parking.usecase.GetParkingOverviewUseCase

/**
 * What ParkingViewModel's load coroutines call: the overview and history use cases, and the
 * reporter that turns a failure into the message shown; the graph also hands it the user lookup
 * (GetUserUseCase), in this order.
 */
data class ParkingDependencies(
    val getParkingOverviewUseCase: GetParkingOverviewUseCase,
    val getUserUseCase: SimpleUseCase<*>,
    val getParkingHistoryUseCase: GetParkingHistoryUseCase,
    val errorReporter: ErrorReporter,
)
