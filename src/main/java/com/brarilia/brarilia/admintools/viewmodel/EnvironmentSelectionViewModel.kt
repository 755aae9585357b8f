package com.brarilia.brarilia.admintools.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.data.experiments.ExperimentsManager
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.platform.EnvironmentEntity
import com.brarilia.brarilia.domain.platform.usecase.GetAvailableEnvironmentsUseCase
import com.brarilia.brarilia.domain.platform.usecase.GetSelectedEnvironmentUseCase
import com.brarilia.brarilia.domain.platform.usecase.SaveSelectedEnvironmentUseCase
import com.brarilia.brarilia.pusher.DriverReservationEventsManager
import com.brarilia.brarilia.pusher.PaymentMethodsPusherViewModel

/**
 * Holds the environment list and selection state. Logout, analytics, experiments and event
 * managers are injected alongside the environment use cases.
 */
class EnvironmentSelectionViewModel(
    val getAvailableEnvironmentsUseCase: GetAvailableEnvironmentsUseCase,
    val getSelectedEnvironmentUseCase: GetSelectedEnvironmentUseCase,
    val saveSelectedEnvironmentUseCase: SaveSelectedEnvironmentUseCase,
    val logOutUserUseCase: ComplexUseCase,
    val amplitudeAnalyticsManager: AmplitudeAnalyticsManager,
    val experimentsManager: ExperimentsManager,
    val reservationEventsManager: DriverReservationEventsManager,
    val paymentMethodsEventManager: PaymentMethodsPusherViewModel
) : JobsViewModel() {

    val availableEnvironmentsLiveData = MutableLiveData<List<EnvironmentEntity>>()

    val selectedEnvironmentLiveData = MutableLiveData<EnvironmentEntity>()

    /**
     * Null until an environment has been chosen or fetched.
     */
    var selectedEnvironment: EnvironmentEntity? = null

    /**
     * Returns null when the use case result carries no data, so callers must handle both a failed
     * lookup and an empty one.
     */
    suspend fun fetchSelectedEnvironment(): EnvironmentEntity? {
        return getSelectedEnvironmentUseCase.getResult().dataOrNull
    }

}
