package com.brarilia.brarilia.onboarding.pages.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.account.usecase.UpdateUserUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.usecase.GetReferralSourcesUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.onboarding.model.ReferralSourcesModel
import com.brarilia.brarilia.onboarding.model.ReferralSourcesState
import kotlinx.coroutines.GlobalScope

class OnboardingPagesViewModel(
    private val getReferralSourcesUseCase: GetReferralSourcesUseCase,
    private val getWhatBringsYouHereParamsUseCase: GetWhatBringsYouHereParamsUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
) : JobsViewModel() {
    private val globalApplicationScope = GlobalScope
    val referralSources = MutableLiveData<ReferralSourcesState>()
    var selectedReferralSource: ReferralSourcesModel? = null

    /**
     * Observers see Loading first, then exactly one of Shown or Empty. Any non-success result
     * becomes Empty, with no separate error state.
     */
    suspend fun loadReferralSources() {
        referralSources.postValue(ReferralSourcesState.Loading)
        val result = getReferralSourcesUseCase.getResult()
        if (result is Result.Success) {
            referralSources.postValue(ReferralSourcesState.Shown(result.data.map {
                ReferralSourcesModel(it.id, it.name)
            }))
        } else {
            referralSources.postValue(ReferralSourcesState.Empty)
        }
    }

    /**
     * Returns null when the use case does not succeed, so callers must handle null.
     */
    suspend fun getWhatBringsYouHereParams() =
        getWhatBringsYouHereParamsUseCase.getResult().dataOrNull

}
