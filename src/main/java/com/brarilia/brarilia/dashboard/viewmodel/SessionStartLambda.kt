/*
 * Runs the dashboard start-up steps in a fixed order. It loads fleet info, checks whether the
 * session is active, and posts a session state built from the current account. If the salutation
 * user loads, it then reposts a SessionStarted state with a time-based greeting. Between the
 * suspending steps it launches the rewards and referral-tracker jobs on Dispatchers.IO under named
 * keys, and it finishes by posting true to fleetCardLiveData.
 */
package com.brarilia.brarilia.dashboard.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.dashboard.mapper.GreetingMapper
import com.brarilia.brarilia.dashboard.viewmodel.delegate.DashboardSessionDelegate
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import java.util.Date
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionStartLambda(
    private val viewModel: DashboardViewModel,
) {
    suspend fun run() {
        // The view model's steps take the caller's continuation directly.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            DashboardViewModel.loadFleetInfo(viewModel, continuation)
        }
        // The step's result is cast to Boolean, so a non-Boolean result throws ClassCastException
        // here.
        val sessionActive: Boolean = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            DashboardViewModel.loadSessionActive(viewModel, continuation)
        } as Boolean
        val user = viewModel.dependencies.getCurrentAccountUseCase.getResult()
        val sessionState: AccountSessionState =
            DashboardSessionDelegate.toSessionState(user, sessionActive, viewModel.purchaseLockEnabled)
        // Only a started session updates the view model's selectedFilter and user, but every state
        // is still posted below.
        if (sessionState is AccountSessionState.SessionStarted) {
            viewModel.selectedFilter = sessionState.user.lifeTimeSavings
            viewModel.user = sessionState.user.userEntity
        }
        viewModel.fleetInfoLiveData.postValue(sessionState)
        val userforSalutation = viewModel.dependencies.user_for_salutation_useCase.getResult()
        // On success a second SessionStarted is posted after the first, so observers end with the
        // greeting version. On failure the earlier state stays the last value.
        if (userforSalutation is Result.Success) {
            viewModel.fleetInfoLiveData.postValue(
                AccountSessionState.SessionStarted(
                    GreetingMapper.getSalutationStringRes(Date()),
                    UserEntityToUserModel.mapFrom(userforSalutation.data as UserEntity),
                    sessionActive,
                    viewModel.purchaseLockEnabled
                )
            )
        }
        // The job is not awaited. launchJob receives it under the name loadRewardsProgram while
        // this method goes on to the next steps.
        viewModel.launchJob(
            "loadRewardsProgram",
            viewModel.viewModelScope.launch(Dispatchers.IO, block = DashboardJobLambda(0, viewModel, null))
        )
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            DashboardViewModel.loadSessionOwner(viewModel, continuation)
        }
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            DashboardViewModel.loadReferrals(viewModel, continuation)
        }
        viewModel.launchJob(
            "syncReferralTrackerStatus",
            viewModel.viewModelScope.launch(Dispatchers.IO, block = DashboardJobLambda(5, viewModel, null))
        )
        viewModel.fleetCardLiveData.postValue(true)
    }
}
