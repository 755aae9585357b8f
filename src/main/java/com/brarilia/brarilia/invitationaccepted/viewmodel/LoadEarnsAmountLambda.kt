/*
 * Fetches the earnings with the view model's use case and posts a dollar-formatted string to its
 * earnsAmount LiveData.
 */
package com.brarilia.brarilia.invitationaccepted.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.domain.base.Result

internal class LoadEarnsAmountLambda(
    private val viewModel: InvitationAcceptedViewModel,
) {

    suspend operator fun invoke() {
        val liveData: MutableLiveData<String> = viewModel.earnsAmount

        val result = viewModel.getEarnsAmountUseCase.getResult()

        when (result) {
            is Result.Failure -> liveData.postValue("$10")

            is Result.Success -> {
                // toInt truncates toward zero, so 12.9 posts "$12", while a failure posts the
                // fixed "$10".
                val amount = (result.data as Number).toDouble()

                liveData.postValue("${'$'}${amount.toInt()}")
            }
        }
    }
}
