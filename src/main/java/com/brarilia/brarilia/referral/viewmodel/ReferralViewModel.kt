package com.brarilia.brarilia.referral.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.common.utils.formatOrZero
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.referral.adapter.model.EarningsItem
import com.brarilia.brarilia.referral.adapter.model.InvitationItem
import com.brarilia.brarilia.referral.adapter.model.ReferralUiModel
import com.brarilia.brarilia.invite.viewmodel.state.InvitationCopyState
import com.brarilia.brarilia.referral.adapter.model.TotalEarnsItem
import com.brarilia.brarilia.referral.viewmodel.usecasestore.ReferralViewModelUseCaseStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the referral screen. Builds the screen's item list from the use cases.
 */
internal class ReferralViewModel(
    val useCaseStore: ReferralViewModelUseCaseStore,
) : JobsViewModel() {

    /**
     * With replay = 0, an event emitted while nothing collects is dropped, not kept for a later
     * collector.
     */
    val copyEvents = MutableSharedFlow<Any>(replay = 0)

    // Items of the referral screen.
    val copyState: MutableLiveData<List<Any>> = MutableLiveData()

    fun loadInvitationCopy() {
        launchJob(
            "load-invitation-copy",
            viewModelScope.launch(Dispatchers.IO) {
                // postValue is needed because this runs on Dispatchers.IO, and LiveData's setValue
                // may only be called on the main thread.
                copyState.postValue(buildReferralItems())
            },
        )
    }

    /**
     * The invitation to share: its copy, or, without one, the amount earned and the invite code
     * to write one from. It goes out as an event, for the share that the screen has pending.
     */
    fun refresh() {
        launchJob(
            "refresh-invitation-copy",
            viewModelScope.launch(Dispatchers.IO) {
                copyEvents.emit(
                    when (val result = useCaseStore.getInvitationCopyUseCase.getResult()) {
                        is Result.Success -> InvitationCopyState.Available(result.data)
                        is Result.Failure -> InvitationCopyState.NotAvailable(fetchRewardAmountText(), fetchReferralCode())
                    }
                )
            },
        )
    }

    suspend fun loadInvitations(
        refreshType: DataSourceType.Remote,
    ): List<InvitationItem> {
        // A failed load returns an empty list, so to the caller it looks the same as having no
        // invitations.
        return when (val result = useCaseStore.getDriverInvitationsUseCase.getResult(refreshType)) {
            is Result.Success -> result.data.map { InvitationItem(it) }
            is Result.Failure -> emptyList()
        }
    }

    suspend fun buildReferralItems(): ArrayList<Any> {
        val isActiveSession = useCaseStore.getCurrentUserSessionUseCase.getResult() is Result.Success

        val amount = fetchRewardAmountText()
        val rewardRate = fetchRewardCount()
        val referralCode = fetchReferralCode()

        val items = ArrayList<Any>()
        items.add(
            EarningsItem(
                amount,
                rewardRate,
                referralCode,
                isActiveSession,
            )
        )
        // The total earnings row is only added when the user session could be loaded.
        if (!isActiveSession) return items

        // When present, this item always follows the EarningsItem.
        items.add(TotalEarnsItem(fetchRewardsTotal()))
        // The invitations sent, under their header, follow the totals.
        val invitations = loadInvitations(DataSourceType.Remote)
        if (invitations.isNotEmpty()) {
            items.add(ReferralUiModel)
            items.addAll(invitations)
        }
        return items
    }

    /**
     * Success drops any fraction after the "$" prefix, e.g. 25.9 gives "$25". Failure yields "$10".
     */
    internal suspend fun fetchRewardAmountText(): String {
        return when (val result = useCaseStore.getEarnsAmountUseCase.getResult()) {
            is Result.Success -> "\$" + result.data.toInt()
            is Result.Failure -> "\$10"
        }
    }

    /**
     * On failure this yields "1".
     */
    internal suspend fun fetchRewardCount(): String {
        return when (val result = useCaseStore.getCentsPerGallonUseCase.getResult()) {
            is Result.Success -> result.data.toInt().toString()
            is Result.Failure -> "1"
        }
    }

    /**
     * Both a failed session load and a null referralCode end up as "".
     */
    private suspend fun fetchReferralCode(): String {
        return when (val result = useCaseStore.getCurrentUserSessionUseCase.getResult()) {
            is Result.Success -> result.data.referralCode
            is Result.Failure -> null
        } ?: ""
    }

    private suspend fun fetchRewardsTotal(): String {
        return when (val result = useCaseStore.getCurrentUserSessionUseCase.getResult()) {
            is Result.Success -> result.data.referralRewards.formatOrZero()
            is Result.Failure -> 0.0.formatOrZero()
        }
    }
}
