/*
 * Activates a card: activate starts a coroutine on Dispatchers.IO and passes it to launchJob under
 * the "activate" key. That coroutine posts a loading state, calls the activation use case with the
 * card, last four digits and expiration date, then posts a success state or the loaded state.
 */
package com.brarilia.brarilia.card.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.card.viewmodel.dependencies.ActivateCardDependencies
import com.brarilia.brarilia.card.viewmodel.state.ActivateCardLoadingState
import com.brarilia.brarilia.card.viewmodel.state.ActivateCardSuccessState
import com.brarilia.brarilia.card.viewmodel.state.CardStateBase
import com.brarilia.brarilia.card.viewmodel.state.CardStateLoaded
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.ActivateCardEntity
import com.brarilia.brarilia.domain.card.entity.CardEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivateCardViewModel(private val dependencies: ActivateCardDependencies) : JobsViewModel() {
    /**
     * Set with postValue because updates come from an IO thread; posts made before the main thread
     * runs can be merged, so observers may never see the loading state.
     */
    val state = MutableLiveData<CardStateBase>()

    fun activate(card: CardEntity, last4: String, expirationDate: String) = launchJob("activate",
        viewModelScope.launch(Dispatchers.IO) {
            state.postValue(ActivateCardLoadingState)
            when (val result = dependencies.activateCard.getResult(ActivateCardEntity(card, last4, expirationDate))) {
                is Result.Success -> state.postValue(ActivateCardSuccessState)
                is Result.Failure -> {
                    val error = dependencies.errorManager.report(result.error).message
                    state.postValue(CardStateLoaded())
                }
            }
        })
}
