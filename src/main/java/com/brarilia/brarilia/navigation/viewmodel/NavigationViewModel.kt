package com.brarilia.brarilia.navigation.viewmodel

import androidx.constraintlayout.core.f
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.iap.u
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.checkout.event.CheckoutCloseEvent
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.directdebit.viewmodel.DirectDebitViewModel
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountDependencies
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.navigation.viewmodel.dependencies.NavigationDependencies
import com.brarilia.brarilia.navigation.viewmodel.state.NavigationEventEmpty
import com.brarilia.brarilia.navigation.viewmodel.state.NavigationUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NavigationViewModel(
    internal val dependencies: NavigationDependencies,
    useCaseStore: LinkBankAccountDependencies,
    environmentManager: EnvironmentManager,
    errorManager: ErrorReporter,
) : DirectDebitViewModel(useCaseStore, environmentManager, errorManager) {

    /**
     * Holds either a NavigationUiState with the sorted reservations or NavigationEventEmpty when
     * the sync returned none.
     */
    val reservations = MutableLiveData<NavigationUiState>()
    val refreshEvents = MutableSharedFlow<Unit>()
    val syncEvents = MutableSharedFlow<Unit>()
    val zendeskEnabled = MutableLiveData<Boolean?>()

    val variant = MutableLiveData<OnboardingVariant?>()
    val loadBoardAvailable = MutableLiveData<Boolean?>()

    fun refreshReservations() =
        launchJob(REFRESH_RESERVATIONS_JOB, viewModelScope.launch(Dispatchers.IO) {
            ReservationDetailLoader(this@NavigationViewModel).invoke()
        })

    private suspend fun loadCachedReservations(): List<ReservationEntity>? {
        // Null means the cache read did not succeed; an empty list is a successful read with no
        // reservations.
        val result = dependencies.activeBrariliaReservationsUseCase.getResult(DataSourceType.Cache)
        return if (result is Result.Success) result.data else null
    }

    /**
     * The session update is awaited before the close event is posted, so listeners only get it
     * afterwards.
     */
    private suspend fun postCheckoutEvent() {
        dependencies.updateUserSessionUseCase.getResult()
        CheckoutEventBus.postEvent(CheckoutCloseEvent)
    }

    /**
     * Runs on Dispatchers.IO, which is why results reach LiveData through postValue rather than
     * setValue.
     */
    private suspend fun fetchAndPostReservations(dataSourceType: DataSourceType) {
        val account = dependencies.currentAccountUseCase.getResult()

        // Without a successful account that has an id, nothing is posted and observers keep the
        // previous state.
        if (account !is Result.Success) return
        val currentUserId = account.data.id ?: return

        val result = dependencies.synchronizeBrariliaReservationsUseCase.getResult(dataSourceType)
        // A failed sync posts nothing, so the last posted state stays in place.
        if (result is Result.Success) {
            // Convert each reservation for the UI state and sort the result
            result.data
                .map { u.W(it) }
                .sortedWith(f(20))
                .takeIf { it.isNotEmpty() }
                ?.let { reservations.postValue(NavigationUiState(it, currentUserId)) }
                ?: reservations.postValue(NavigationEventEmpty)
        }
    }

    fun syncAllReservations() =
        launchJob(SYNC_ALL_RESERVATIONS_JOB, viewModelScope.launch(Dispatchers.IO) {
            RemoteReservationLoader(this@NavigationViewModel).invoke()
        })

    suspend fun isZendeskMessagingEnabled() =
        dependencies.zendeskMessagingEnabledUseCase.getResult().isDataTrue()

    suspend fun getSignupVariant() =
        dependencies.signupVariantUseCase.getResult().dataOrNull

    suspend fun getBottomNavigationVariant() =
        dependencies.bottomNavigationBarVariantUseCase.getResult().dataOrNull

    suspend fun isLoadBoardAvailable() =
        dependencies.loadBoardAvailabilityUseCase.getResult().isDataTrue()

    companion object {
        // The two keys differ, so a refresh and a full sync are tracked as separate jobs.
        private const val REFRESH_RESERVATIONS_JOB = "refresh-reservations"
        private const val SYNC_ALL_RESERVATIONS_JOB = "syncAllBrariliaReservations"
    }
}
