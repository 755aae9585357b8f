/*
 * Supplies the navigation screen with reservations, feature flags and carrier account data through
 * the use cases in its dependencies. Reservation refresh and full sync each start a named job on
 * the IO dispatcher that hands this view model to a loader class. The internal suspend helpers
 * fetch the account, sync reservations, and post either a sorted UI state or an empty event.
 * Account loading reports through syncEvents as a loading state followed by the account or a
 * no-account state.
 */
package com.brarilia.brarilia.navigation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.checkout.event.CheckoutCloseEvent
import com.brarilia.brarilia.checkout.event.CheckoutClosedEvent
import com.brarilia.brarilia.checkout.viewmodel.state.EmptyState2
import com.brarilia.brarilia.directdebit.viewmodel.DirectDebitViewModel
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountDependencies
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesLoadState
import com.brarilia.brarilia.navigation.viewmodel.dependencies.MainDashboardViewModelDependencies
import com.brarilia.brarilia.navigation.viewmodel.state.NavigationEventEmpty
import com.brarilia.brarilia.navigation.viewmodel.state.NavigationUiState
import com.brarilia.brarilia.navigation.viewmodel.state.NavigationViewStateBase
import com.brarilia.brarilia.navigation.viewmodel.state.NavigationViewStateHolder
import com.brarilia.brarilia.payment.viewmodel.state.BalanceLoadingState
import com.brarilia.brarilia.payment.viewmodel.state.CarrierAccountState
import com.brarilia.brarilia.payment.viewmodel.state.NoAccountState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentState
import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NavigationViewModel(
    internal val dependencies: MainDashboardViewModelDependencies,
    useCaseStore: LinkBankAccountDependencies,
    environmentManager: EnvironmentManager,
    errorManager: ErrorReporter,
) : DirectDebitViewModel(useCaseStore, environmentManager, errorManager) {

    /**
     * Written with postValue, so it can be set from the IO dispatcher; it holds either
     * NavigationUiState or NavigationEventEmpty.
     */
    val reservations = MutableLiveData<NavigationViewStateHolder>()
    /**
     * A MutableSharedFlow with default settings has no replay, so a value emitted while nothing
     * collects is lost.
     */
    val refreshEvents = MutableSharedFlow<FuelCodesLoadState>()
    val syncEvents = MutableSharedFlow<PaymentState>()
    val zendeskEnabled = MutableLiveData<NavigationViewStateBase>()

    val variant = MutableLiveData<EmptyState2>()
    val loadBoardAvailable = MutableLiveData<NavigationItem>()

    /**
     * viewModelScope.launch starts the coroutine right away, before launchJob receives the Job
     * under this name.
     */
    fun refreshReservations() =
        launchJob(REFRESH_RESERVATIONS_JOB, viewModelScope.launch(Dispatchers.IO) {
            ReservationDetailLoader(this@NavigationViewModel).load()
        })

    /**
     * Any non-success result becomes null, so callers cannot tell a failed read from a missing
     * cache.
     */
    internal suspend fun loadCachedReservations(): List<ReservationEntity>? {
        val result = dependencies.getActiveBrariliaReservationsUseCase.getResult(DataSourceType.Cache)
        return if (result is Result.Success) result.data else null
    }

    /**
     * The session update's result is ignored, and the close event is posted only after that call
     * returns.
     */
    internal suspend fun postCheckoutEvent() {
        dependencies.updateUserSessionUseCase.getResult()
        CheckoutCloseEvent.INSTANCE.postEvent(CheckoutClosedEvent)
    }

    /**
     * Returns without posting when the account lookup fails or has no id, and also when the sync
     * fails, so the last posted value stays.
     */
    internal suspend fun fetchAndPostReservations(dataSourceType: DataSourceType) {
        val account = dependencies.getCurrentAccountUseCase.getResult()

        if (account !is Result.Success) return
        val currentUserId = account.data.id ?: return

        val result = dependencies.synchronizeBrariliaReservationsUseCase.getResult(dataSourceType)
        // Sorting is newest first: createdAt values 3, 9, 5 give 9, 5, 3. The elvis branch runs
        // only when takeIf returns null for an empty list, because let returns postValue's
        // non-null Unit.
        if (result is Result.Success) {
            // Convert each reservation for the UI state and sort the result
            result.data
                .map { ReservationEntityToModel.mapFrom(it) }
                .sortedByDescending { it.createdAt }
                .takeIf { it.isNotEmpty() }
                ?.let { reservations.postValue(NavigationUiState(it, currentUserId)) }
                ?: reservations.postValue(NavigationEventEmpty)
        }
    }

    /**
     * Same launch pattern as refreshReservations, under its own job name, but through the remote
     * loader.
     */
    fun syncAllReservations() =
        launchJob(SYNC_ALL_RESERVATIONS_JOB, viewModelScope.launch(Dispatchers.IO) {
            RemoteReservationLoader(this@NavigationViewModel).load()
        })

    /**
     * These flag queries return their values to the caller and do not set the LiveData fields
     * above.
     */
    suspend fun isZendeskMessagingEnabled() =
        dependencies.getZendeskMessagingEnabledUseCase.getResult().isDataTrue()

    suspend fun getSignupVariant() =
        dependencies.getSignupVariantUseCase.getResult().dataOrNull

    suspend fun getBottomNavigationVariant() =
        dependencies.getBottomNavigationBarVariantUseCase.getResult().dataOrNull

    suspend fun isLoadBoardAvailable() =
        dependencies.getLoadBoardAvailabilityUseCase.getResult().isDataTrue()

    /**
     * Loads the driver's carrier account for an add-funds link: loading first, then the account,
     * or NoAccountState when the lookup fails.
     */
    suspend fun loadAccountData() {
        // The loading state goes out first. Each emit suspends until current collectors take the
        // value.
        syncEvents.emit(BalanceLoadingState)
        val result = dependencies.getCarrierCreditAccountUseCase.getResult()
        syncEvents.emit(if (result is Result.Success) CarrierAccountState(result.data) else NoAccountState)
    }

    companion object {
        private const val REFRESH_RESERVATIONS_JOB = "refresh-reservations"
        private const val SYNC_ALL_RESERVATIONS_JOB = "syncAllBrariliaReservations"
    }
}
