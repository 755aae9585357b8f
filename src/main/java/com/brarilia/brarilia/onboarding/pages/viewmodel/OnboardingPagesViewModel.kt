/*
 * Loads referral sources into a LiveData state, keeps the user's pick, and sends that pick as the
 * user's referral source. loadReferralSources posts Loading, then Shown or Empty. The screen sets
 * selectedReferralSource, and saveReferralSource reads it when it is called.
 * getWhatBringsYouHereParams passes a use case's data straight through.
 */
package com.brarilia.brarilia.onboarding.pages.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.account.usecase.UpdateUserUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.onboarding.usecase.GetReferralSourcesUseCase
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.onboarding.model.ReferralSourcesModel
import com.brarilia.brarilia.onboarding.model.ReferralSourcesState
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OnboardingPagesViewModel internal constructor(
    private val getReferralSourcesUseCase: GetReferralSourcesUseCase,
    private val getWhatBringsYouHereParamsUseCase: GetWhatBringsYouHereParamsUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
) : JobsViewModel() {
    val globalApplicationScope = GlobalScope
    val referralSources = MutableLiveData<ReferralSourcesState>()
    /**
     * Read only when saveReferralSource runs, so a later pick replaces an earlier one if saving
     * hasn't been called yet.
     */
    var selectedReferralSource: ReferralSourcesModel? = null

    suspend fun loadReferralSources() {
        // Loading is posted before the call so observers see it while the use case runs; postValue
        // lets this run off the main thread.
        referralSources.postValue(ReferralSourcesState.Loading)
        val result = getReferralSourcesUseCase.getResult()
        if (result is Result.Success) {
            referralSources.postValue(ReferralSourcesState.Shown(ArrayList(result.data.map {
                ReferralSourcesModel(it.id, it.name)
            })))
        } else {
            // Any non-success result ends in Empty, not only an empty list.
            referralSources.postValue(ReferralSourcesState.Empty)
        }
    }

    suspend fun getWhatBringsYouHereParams() =
        getWhatBringsYouHereParamsUseCase.getResult().dataOrNull

    /**
     * Sends the picked source with the user's profile, on the application's scope so that it
     * outlives the screen. Without a pick, no source is sent.
     */
    fun saveReferralSource() {
        val source = selectedReferralSource ?: return
        globalApplicationScope.launch(Dispatchers.IO) {
            updateUserUseCase.getResult(UserDataParams(referralSource = source.id))
        }
    }

}
