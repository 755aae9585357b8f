/*
 * Supplies the referral dialog's title, description and rewards state as LiveData, fed by injected
 * use cases. Each load launches an IO coroutine in viewModelScope and hands it to
 * runJobAndCancelPrevious under its own string key. Results are published with postValue because
 * the work runs off the main thread. Title and description are posted only on success, so a
 * failure leaves them unchanged.
 */
package com.brarilia.brarilia.referral.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.referral.viewmodel.state.UserRewardsState
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReferralExplainerViewModel(
        private val getReferralTitleUseCase: SimpleUseCase<String>,
        private val getReferralDescriptionUseCase: SimpleUseCase<String>,
        private val saveLastReferralSkipUseCase: ComplexUseCase<String, Boolean>,
        private val getEarnsAmountUseCase: SimpleUseCase<Double>,
        private val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>
) : BaseViewModel() {

    /**
     * Mutable holders stay private and are exposed as read-only LiveData, so only this class posts
     * values.
     */
    private val mutableReferralTitle = MutableLiveData<String>()
    val referralTitle: LiveData<String>
        get() = mutableReferralTitle

    private val mutableReferralDescription = MutableLiveData<String>()
    val referralDescription: LiveData<String>
        get() = mutableReferralDescription

    private val mutableUserRewardsInfo = MutableLiveData<UserRewardsState>()
    val userRewardsInfoState: LiveData<UserRewardsState>
        get() = mutableUserRewardsInfo


    fun loadReferralTitle() {
        runJobAndCancelPrevious("get-title-referral", viewModelScope.launch(Dispatchers.IO) {
            val result = getReferralTitleUseCase.getResult()
            if (result is Result.Success) {
                mutableReferralTitle.postValue(result.data)
            }
        })
    }

    fun loadReferralDescription() {
        runJobAndCancelPrevious("get-referral-description", viewModelScope.launch(Dispatchers.IO) {
            val result = getReferralDescriptionUseCase.getResult()
            if (result is Result.Success) {
                mutableReferralDescription.postValue(result.data)
            }
        })
    }

    /**
     * The current time is formatted with the ISO pattern; if formatting yields null, nothing is
     * saved. The use case's Boolean result is ignored.
     */
    fun saveLastReferralSkip() {
        runJobAndCancelPrevious("save-referral-skip", viewModelScope.launch(Dispatchers.IO) {
            DateUtils.format(Date(), DateUtils.getISOPattern())?.let {
                saveLastReferralSkipUseCase.getResult(it)
            }
        })
    }

    fun loadUserRewardsInfo() {
        runJobAndCancelPrevious("load-user-rewards", viewModelScope.launch(Dispatchers.IO) {
            // A successful Double is truncated by toInt, e.g. 12.9 becomes 12.
            val earns = when (val earnsResult = getEarnsAmountUseCase.getResult()) {
                is Result.Success -> earnsResult.data.toInt()
                // Fallback amount when the earns can't be loaded
                is Result.Failure -> 10
            }
            // A failed session lookup is handled like a missing referral code.
            val referralCode = when (val userResult = getCurrentUserSessionUseCase.getResult()) {
                is Result.Success -> userResult.data.referralCode
                is Result.Failure -> null
            }
            // Because also returns its non-null receiver, the elvis branch runs only when the code
            // is null or blank, posting Error. For example, a code of "  " posts Error even when
            // earns loaded.
            referralCode.takeIf { !it.isNullOrBlank() }?.also {
                mutableUserRewardsInfo.postValue(UserRewardsState.Success(
                        it, earns
                ))
            } ?: mutableUserRewardsInfo.postValue(UserRewardsState.Error)
        })
    }

}
