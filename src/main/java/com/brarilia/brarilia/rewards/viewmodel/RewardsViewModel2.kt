/*
 * Turns the results of use cases from RewardsUseCaseStore into LiveData values for a rewards
 * screen. Every LiveData is set with postValue, so the suspend methods can run on any dispatcher.
 * Each suspend method runs in a coroutine the caller supplies, while loadEarns starts its own
 * coroutine on the IO dispatcher. fetchRewardsPage pages through rewards and keeps the last
 * successful page result in lastResults. The other methods build referral and user-info models
 * from the current session, and fall back to defaults when a call fails.
 */
package com.brarilia.brarilia.rewards.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.common.utils.formatOrZero
import com.brarilia.brarilia.domain.base.PaginatedResults
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.invitation.entity.InvitationCopyEntity
import com.brarilia.brarilia.domain.rewards.usecase.params.RewardsSearchParams
import com.brarilia.brarilia.referral.model.ReferralPair
import com.brarilia.brarilia.rewards.mapper.RewardEntityListToRewardListModel
import com.brarilia.brarilia.rewards.model.ReferralInfo
import com.brarilia.brarilia.rewards.model.RewardsInfoModel
import com.brarilia.brarilia.rewards.viewmodel.state.EmptyRewardsState
import com.brarilia.brarilia.rewards.viewmodel.state.RewardInfoState
import com.brarilia.brarilia.rewards.viewmodel.state.RewardListState
import com.brarilia.brarilia.rewards.viewmodel.state.RewardsEmptyState
import com.brarilia.brarilia.rewards.viewmodel.state.RewardsEvent
import com.brarilia.brarilia.rewards.viewmodel.state.RewardsIdle
import com.brarilia.brarilia.rewards.viewmodel.state.RewardsState
import com.brarilia.brarilia.rewards.viewmodel.state.ToggleState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardsViewModel2(
    private val useCaseStore: RewardsUseCaseStore,
    private val errorManager: ErrorReporter
) : JobsViewModel() {

    /**
     * Each fetch posts ToggleState first, then one of RewardListState, EmptyRewardsState or
     * RewardsIdle.
     */
    val rewardsLiveData by lazy { MutableLiveData<RewardsState>() }
    /**
     * Assigned only after a successful fetch has posted its state.
     */
    @JvmField
    var lastResults: PaginatedResults<*>? = null

    /**
     * Filled only by loadUserInfo, with either RewardInfoState or RewardsEmptyState.
     */
    val userInfoLiveData by lazy { MutableLiveData<RewardsEvent>() }

    val referralLiveData = MutableLiveData<ReferralInfo>()
    val referralPairLiveData = MutableLiveData<ReferralPair>()
    private val eventLiveData = MutableLiveData<RewardsEvent>()

    /**
     * The results of the use cases are discarded here. Index 0 only loads global params. Index 1
     * posts user info before the session update, so that info comes from the session as it was
     * before the update. Any other index updates the session first, then posts user info.
     */
    suspend fun refreshRewards(index: Int) {
        when (index) {
            0 -> {
                useCaseStore.loadGlobalParamsUseCase.getResult()
            }
            1 -> {
                loadUserInfo()
                useCaseStore.updateUserSessionUseCase.getResult()
            }
            else -> {
                useCaseStore.updateUserSessionUseCase.getResult()
                loadUserInfo()
            }
        }
    }

    suspend fun fetchRewardsPage(isRefreshing: Boolean, offset: Int) {
        rewardsLiveData.postValue(ToggleState(isRefreshing))

        // The page size is fixed at 5, so offset 10 asks for up to five rewards starting at the
        // eleventh.
        val res = useCaseStore.getAllRewardsUseCase.getResult(
            RewardsSearchParams(offset, 5)
        )

        when (res) {
            is Result.Success -> {
                // A null list and an empty list both end in EmptyRewardsState.
                res.data.data?.let { list ->
                    if (list.isNotEmpty()) {
                        rewardsLiveData.postValue(
                            RewardListState(ArrayList(RewardEntityListToRewardListModel().mapFrom(list)))
                        )
                    } else if (lastResults == null) {
                        rewardsLiveData.postValue(EmptyRewardsState)
                    } else {
                        rewardsLiveData.postValue(EmptyRewardsState)
                    }
                } ?: run {
                    if (lastResults == null) {
                        rewardsLiveData.postValue(EmptyRewardsState)
                    } else {
                        rewardsLiveData.postValue(EmptyRewardsState)
                    }
                }

                // This runs even when the page was empty, so it holds the latest successful
                // response.
                lastResults = res.data
            }
            is Result.Failure -> {
                // A failure is reported and the screen goes back to idle. lastResults keeps its
                // previous value.
                val error = errorManager.report(res.error)
                rewardsLiveData.postValue(RewardsIdle())
            }
        }
    }

    /**
     * The job is registered under "load-earns" through launchJob.
     */
    fun loadEarns() {
        val job = viewModelScope.launch(Dispatchers.IO) {
            // invitation copy
            val copyRes = useCaseStore.getInvitationCopyUseCase.getResult()
            // If the copy fails to load, it becomes null, and the message and image posted below
            // are then null.
            val copy: InvitationCopyEntity? = when (copyRes) {

                is Result.Success -> copyRes.data
                is Result.Failure -> null
            }

            val sessionRes = useCaseStore.getCurrentUserSessionUseCase.getResult()
            // Without a session, nothing is posted.
            if (sessionRes !is Result.Success) return@launch

            val message = copy?.message
            val earns = fetchDailyLimit()
            // A missing referral code is posted as an empty string.
            val referralCode = sessionRes.data.referralCode ?: ""
            val imageUrl = copy?.image

            referralLiveData.postValue(
                ReferralInfo(
                    inviteCopy = message,
                    earns = earns,
                    inviteCode = referralCode,
                    inviteImage = imageUrl
                )
            )
        }
        launchJob("load-earns", job)
    }

    /**
     * Returns the earns amount converted with toInt, or 10 if the call fails.
     */
    private suspend fun fetchDailyLimit(): Int {
        return when (val earns =
            useCaseStore.getEarnsAmountUseCase.getResult()) {
            is Result.Success -> earns.data.toInt()
            is Result.Failure -> 10
        }
    }

    /**
     * Returns the cents-per-gallon result converted with toInt, or 1 if the call fails.
     */
    private suspend fun fetchPendingCount(): Int {
        return when (val params = useCaseStore.getCentsPerGallonUseCase.getResult()) {
            is Result.Success -> params.data.toInt()
            is Result.Failure -> 1
        }
    }

    /** The referral offer's two amounts: what a driver earns per friend and the cents per gallon. */
    suspend fun loadReferralPair() {
        // The two amounts are fetched one after the other, and nothing is posted until both have
        // returned.
        referralPairLiveData.postValue(ReferralPair(fetchDailyLimit(), fetchPendingCount()))
    }

    /**
     * A null referral code becomes an empty string and a null network becomes "0". Credits and
     * referral rewards are passed through formatOrZero.
     */
    suspend fun loadUserInfo() {
        when (val sessionResult = useCaseStore.getCurrentUserSessionUseCase.getResult()) {
            is Result.Success -> {
                with(sessionResult.data) {
                    val info = RewardsInfoModel(
                        inviteCode = this.referralCode ?: "",
                        credits = this.credits.formatOrZero(),
                        network = this.network?.toString() ?: "0",
                        rewardsAmount = this.referralRewards.formatOrZero()
                    )
                    userInfoLiveData.postValue(RewardInfoState(info))
                }
            }
            is Result.Failure -> userInfoLiveData.postValue(RewardsEmptyState)
        }
    }
}
