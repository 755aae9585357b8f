/*
 * Backs the settings tab: each public method launches a coroutine in viewModelScope, calls a use
 * case from the dependencies bundle and posts the outcome into a LiveData field the screen
 * observes. Values are set with postValue from background dispatchers, so observers get them later
 * on the main thread, and if several posts arrive before delivery only the last is dispatched. A
 * successful logout chains into openReferralScreen and navigateHome, which refresh referral,
 * profile, admin-tool and first-payment state for the new session. The three suspend checks return
 * plain booleans and must be called from a coroutine.
 */
package com.brarilia.brarilia.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.amplitude.AmplitudeAnalyticsManager
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.dashboard.viewmodel.delegate.DashboardSessionDelegate
import com.brarilia.brarilia.data.experiments.ExperimentsManager
import com.brarilia.brarilia.domain.account.usecase.LogoutParams
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableFleet
import com.brarilia.brarilia.fleet.viewmodel.state.FleetLoadFailedState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetLoadingState
import com.brarilia.brarilia.pusher.DriverReservationViewModel
import com.brarilia.brarilia.pusher.PaymentMethodsPusherViewModel
import com.brarilia.brarilia.settings.event.AccountDeletedEvent
import com.brarilia.brarilia.settings.event.SettingsDefaultEvent
import com.brarilia.brarilia.settings.viewmodel.dependencies.MoreViewModelDependencies
import com.brarilia.brarilia.settings.viewmodel.state.SettingsErrorState
import com.brarilia.brarilia.settings.viewmodel.state.SettingsLoadingState
import com.brarilia.brarilia.settings.viewmodel.state.SettingsLoadState
import com.brarilia.brarilia.settings.viewmodel.state.SettingsUpdatedState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsViewModel(
    val dependencies: MoreViewModelDependencies,
    private val platformInfoManager: AppInformationManager,
    private val amplitudeAnalyticsManager: AmplitudeAnalyticsManager,
    private val experimentsManager: ExperimentsManager ,
    private val reservationEventsManager: DriverReservationViewModel,
    private val paymentMethodsEventManager: PaymentMethodsPusherViewModel,
) : JobsViewModel() {

    /**
     * Created on first access; lazy's default synchronized mode means background coroutines and
     * the UI get the same instance.
     */
    val referralState by lazy { MutableLiveData<ReferralScreen.ReferralScreenState>() }
    val settingsState by lazy { MutableLiveData<SettingsLoadState>() }
    // AvailableFleet (a fleet member), FleetLoadFailedState (none) or FleetLoadingState.
    val fleetInfoState = MutableLiveData<Any>()
    val logoutState = MutableLiveData<SettingsLoadState>()
    val profileState = MutableLiveData<MoreViewState?>()
    val firstPaymentState = MutableLiveData<Boolean>()
    val adminToolsState = MutableLiveData<Boolean>()

    // "<versionName> (<versionCode>)", shown at the bottom of the tab.
    val appVersion: LiveData<String> by lazy {
        // The block runs once observers become active, on the IO dispatcher, and emits a single
        // string.
        liveData(Dispatchers.IO) {
            emit("${platformInfoManager.versionName} (${platformInfoManager.versionCode})")
        }
    }

    /**
     * Runs on the caller's dispatcher, since no context switch is made here.
     */
    suspend fun isLoadBoardAvailable(): Boolean {
        return dependencies.getLoadBoardEnabledUsedCase.getResult().isDataTrue()
    }

    suspend fun isZendeskMessagingEnabled(): Boolean {
        return dependencies.getZendeskMessagingEnabledUseCase.getResult().isDataTrue()
    }

    suspend fun isZendeskEnabled(): Boolean {
        return dependencies.getZendeskEnabledUseCase.getResult().isDataTrue()
    }

    fun loadFleetInfo() {
        viewModelScope.launch(Dispatchers.Default) {
            // Loading is posted before the request so the screen can show progress while the use
            // case runs.
            fleetInfoState.postValue(FleetLoadingState.INSTANCE)
            when (val result = dependencies.getFirstFleet.getResult()) {
                is Result.Success -> {
                    result.data?.let { fleet ->
                        fleetInfoState.postValue(
                            AvailableFleet(
                                fleet = fleet
                            )
                        )
                    } ?: run {
                        // A Success carrying null data is handled the same way as a Failure.
                        fleetInfoState.postValue(FleetLoadFailedState)
                    }
                }
                is Result.Failure -> {
                    fleetInfoState.postValue(FleetLoadFailedState)
                }
            }
        }
    }

    fun logout() {
        viewModelScope.launch(Dispatchers.Default) {
            settingsState.postValue(SettingsLoadingState)
            // Every step in either branch runs in order inside this one coroutine.
            when (dependencies.logOutUserUseCase.getResult(LogoutParams(true))) {
                is Result.Success -> {
                    // This launches its own coroutine and is not awaited, so the referral lookup
                    // runs alongside the resets below.
                    openReferralScreen()
                    reservationEventsManager.clear()
                    paymentMethodsEventManager.clear()
                    amplitudeAnalyticsManager.initialize()
                    experimentsManager.initializeSynchronously()
                    // Posted only after the clear and initialize calls above have returned.
                    settingsState.postValue(SettingsUpdatedState)
                    SettingsDefaultEvent.INSTANCE.postEvent(AccountDeletedEvent)
                    // Also launches a separate coroutine, so the profile refresh follows the
                    // updated state and the event.
                    navigateHome()
                }
                is Result.Failure -> {
                    // On failure, none of the clears or re-initializations run.
                    settingsState.postValue(SettingsErrorState)
                }
            }
        }
    }

    fun skipTwoFa() {
        // No dispatcher is given, so this runs on viewModelScope's default dispatcher, and no
        // state is posted afterwards.
        viewModelScope.launch {
            dependencies.authRequirementsUseCase.setShouldShowProfileTwoFaBanner(false)
        }
    }

    fun updateUserSession() {
        viewModelScope.launch(Dispatchers.Default) {
            // The result is ignored; navigateHome runs whether the update succeeded or failed.
            dependencies.updateUserSessionUseCase.getResult()
            navigateHome()
        }
    }

    fun navigateHome() {
        viewModelScope.launch(Dispatchers.IO) {
            // The profile shown on the tab: the signed-in user, or none (guest options).
            profileState.postValue(
                DashboardSessionDelegate.toDefaultSessionState(dependencies.getCurrentUserSessionUseCase.getResult())
            )
            // Each use case call is awaited in turn, so the profile is posted before the
            // admin-tools flag.
            adminToolsState.postValue(dependencies.getAdminToolsAvailabilityUseCase.getResult().isDataTrue())
            // The first payment method added is reported once: the flag is cleared as it is read.
            if (dependencies.getFirstPaymentNotificationStateUseCase.getResult().isDataTrue()) {
                // The flag is cleared before true is posted, and the result of clearing is not
                // checked.
                dependencies.changeFirstPaymentNotificationStateUseCase.getResult(false)
                firstPaymentState.postValue(true)
            }
        }
    }

    fun openReferralScreen() {
        viewModelScope.launch(Dispatchers.IO) {
            // A loading state is posted first, so observers see it before the code or the fallback
            // arrives.
            referralState.postValue(ReferralScreen.loadingState())
            // The referral code is the signed-in user's own.
            when (val referralCode = dependencies.getCurrentUserSessionUseCase.getResult()) {
                is Result.Success -> {
                    // If the session data or its referral code is null, orEmpty makes the code an
                    // empty string.
                    referralState.postValue(ReferralScreen.ReferralCodeState(referralCode.data?.referralCode.orEmpty()))
                }
                is Result.Failure -> {
                    // A failed session lookup posts the state built with its default constructor
                    // arguments.
                    referralState.postValue(ReferralScreen.ReferralCodeState())
                }
            }
        }
    }
}
