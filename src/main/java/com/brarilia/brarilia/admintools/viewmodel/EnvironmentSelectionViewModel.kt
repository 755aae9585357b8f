/*
 * Loads the saved environment and the list of environments off the main thread and posts them as
 * one pair for a picker, and hands a new choice to SetEnvironmentCoroutine together with this view
 * model. Both operations run in viewModelScope on Dispatchers.IO and are registered by name with
 * JobsViewModel. Fetching also caches the saved environment in selectedEnvironment, which outlives
 * any single fetch.
 */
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
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.admintools.viewmodel.mapper.toEnvironmentUiModel
import com.brarilia.brarilia.admintools.viewmodel.model.EnvironmentUiModel
import com.brarilia.brarilia.domain.account.usecase.LogoutParams
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brarilia.brarilia.pusher.PaymentMethodsPusherViewModel

/**
 * Every dependency is a public property, and the whole instance is passed to
 * SetEnvironmentCoroutine, so that coroutine can reach all of them.
 */
class EnvironmentSelectionViewModel(
    val getAvailableEnvironmentsUseCase: GetAvailableEnvironmentsUseCase,
    val getSelectedEnvironmentUseCase: GetSelectedEnvironmentUseCase,
    val saveSelectedEnvironmentUseCase: SaveSelectedEnvironmentUseCase,
    val logOutUserUseCase: ComplexUseCase<LogoutParams, Boolean>,
    val amplitudeAnalyticsManager: AmplitudeAnalyticsManager,
    val experimentsManager: ExperimentsManager,
    val reservationEventsManager: DriverReservationViewModel,
    val paymentMethodsEventManager: PaymentMethodsPusherViewModel
) : JobsViewModel() {

    /** The current environment and the ones to choose from, for the dialog's dropdown. */
    val availableEnvironmentsLiveData = MutableLiveData<Pair<EnvironmentUiModel, List<EnvironmentUiModel>>>()

    /** True while a changed environment is being saved (the session is ended first). */
    val selectedEnvironmentLiveData = MutableLiveData<Boolean>()

    /**
     * Null until a fetch finds a saved environment; a later fetch that finds none keeps the old
     * value.
     */
    var selectedEnvironment: EnvironmentEntity? = null

    /**
     * Returns null whenever the use case result carries no data, so callers cannot tell "nothing
     * saved" from a failed read.
     */
    suspend fun fetchSelectedEnvironment(): EnvironmentEntity? {
        return getSelectedEnvironmentUseCase.getResult().dataOrNull
    }

    fun fetchEnvironments() {
        registerJob("fetchEnvironments", viewModelScope.launch(Dispatchers.IO) {
            val selected = fetchSelectedEnvironment()
            selected?.let { selectedEnvironment = it }
            val available = getAvailableEnvironmentsUseCase.getResult().dataOrNull.orEmpty()
            // Picks the saved environment, or else the first listed one, without checking that it
            // is in the list. With nothing saved and [dev, prod] listed, it posts (dev, [dev,
            // prod]). With nothing saved and an empty list, nothing is posted and the LiveData
            // keeps its previous value.
            val current = selected ?: available.firstOrNull() ?: return@launch
            // postValue is used because this runs on an IO thread, not the main thread.
            availableEnvironmentsLiveData.postValue(
                current.toEnvironmentUiModel() to available.map { it.toEnvironmentUiModel() }
            )
        })
    }

    /**
     * Null domain or label is passed through unchanged; how it is handled is up to
     * SetEnvironmentCoroutine.
     */
    fun setSelectedEnvironment(domain: String?, customLabel: String?) {
        registerJob("saveSelectedEnvironment", viewModelScope.launch(Dispatchers.IO) {
            SetEnvironmentCoroutine(this@EnvironmentSelectionViewModel, domain, customLabel).execute()
        })
    }

}
