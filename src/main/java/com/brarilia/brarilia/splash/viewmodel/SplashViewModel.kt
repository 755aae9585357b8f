/*
 * Runs the launch work in viewModelScope and reports back on two channels: destinationLiveData for
 * a weigh-station lookup, and eventFlow for the full sync. Each job is handed to registerJob under
 * a fixed name. syncAppData keeps a strict order: the start-up sequence finishes first, then the
 * six prefetches run concurrently, and the resolved state is emitted only after all of them end.
 */
package com.brarilia.brarilia.splash.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.LauncherViewModelDependencies
import com.brarilia.brarilia.base.SplashDestinationResolver
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.onboarding.state.AppLinkNotFoundReason
import com.brarilia.brarilia.splash.viewmodel.dependencies.SplashViewModelDependencies
import com.brarilia.brarilia.splash.viewmodel.state.SplashState
import com.brarilia.brarilia.weighstations.mapper.WeighStationUiMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class SplashViewModel(
    val dependencies: SplashViewModelDependencies,
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    launcherDependencies: LauncherViewModelDependencies
) : SplashDestinationResolver(launcherDependencies) {
    /**
     * With no replay or buffer, emit suspends until every current collector has taken the value,
     * and returns at once when there is none.
     */
    val eventFlow = MutableSharedFlow<SplashState>()
    /**
     * postValue is used because values are set from IO threads, and if several posts arrive before
     * the main thread runs, only the last one is delivered.
     */
    val destinationLiveData = MutableLiveData<AppLinkDestination>()

    fun fetchWeighStationData(id: String) {
        registerJob(
            "fetchWeighStationData",
            viewModelScope.launch(Dispatchers.IO) {
                // Any result that carries no data, whatever the cause, leads to main navigation
                // with the not-found reason.
                val weighStationEntity = dependencies.getWeighStationByIdUseCase.getResult(id).dataOrNull
                destinationLiveData.postValue(
                    if (weighStationEntity != null) {
                        AppLinkDestination.WeighStationDetails(
                            WeighStationUiMapper.mapFrom(weighStationEntity)
                        )
                    } else {
                        AppLinkDestination.MainNavigation(AppLinkNotFoundReason.WEIGH_STATION_NOT_FOUND)
                    }
                )
            }
        )
    }

    /**
     * The launch's sync: the start-up sequence, then the six prefetches of [PrefetchLambda] side by
     * side, then the state that the splash routes by. [appLink] is the destination the launching
     * intent carries; the splash's state handler reads it from the intent and prefers it to the
     * state's own destination.
     */
    fun syncAppData(appLink: AppLinkDestination?) {
        registerJob(
            "syncAppData",
            viewModelScope.launch(ioDispatcher) {
                runStartupSequence()
                (0..5).map { index -> launch { PrefetchLambda(this@SplashViewModel, index).invokeSuspend() } }.joinAll()
                // Indexes 0..5 reach the user-session update at index 3 through the else branch,
                // so each of the six use cases runs exactly once. If any child throws, the parent
                // launch fails and no state is emitted.
                eventFlow.emit(resolveSplashState())
            }
        )
    }

    suspend fun runStartupSequence() {
        dependencies.deleteLegacyRecentPlacesUseCase.getResult()

        val hasAppVersionUpgradedResult = dependencies.hasAppVersionUpgradedUseCase.getResult()
        // The reset branch runs only when both checks are true: an upgrade with a false reset
        // result goes straight to the version fetch.
        if (hasAppVersionUpgradedResult.isDataTrue()) {
            // After an upgrade that requires it, drop the selected environment and its cached state
            dependencies.shouldResetEnvironmentUseCase.getResult()
                .takeIf { shouldResetEnvironmentResult ->
                    shouldResetEnvironmentResult.isDataTrue()
                }
                ?.let {
                    // The selected environment is deleted first, then the event managers and
                    // analytics are cleared, and experiments are reinitialized last.
                    dependencies.deleteSelectedEnvironmentUseCase.getResult()
                    dependencies.reservationEventsManager.clear()
                    dependencies.paymentMethodsEventManager.clear()
                    dependencies.amplitudeAnalyticsManager.reset()
                    dependencies.experimentsManager.initializeSynchronously()
                }
        }

        // This runs on every path, after the upgrade result has already been read.
        dependencies.fetchAndCacheAppVersionUseCase.getResult()
    }
}
