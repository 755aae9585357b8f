/*
 * Suspending extension that posts a loading state and then calls the lockCard use case. It posts
 * CardStateToggled(true) on success, or ErrorState2 with the reported error's message on failure;
 * it runs in whatever coroutine context the caller provides.
 */
package com.brarilia.brarilia.card.viewmodel

import com.brarilia.brarilia.card.viewmodel.state.CardAuthLoadingState
import com.brarilia.brarilia.card.viewmodel.state.CardStateToggled
import com.brarilia.brarilia.card.viewmodel.state.ErrorState2
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity

suspend fun CardLockViewModel.disableCard(card: CardEntity) = dependencies.run {
    state.postValue(CardAuthLoadingState)
    when (val result = lockCard.getResult(card)) {
        is Result.Success -> state.postValue(CardStateToggled(true))
        is Result.Failure -> state.postValue(ErrorState2(errorManager.report(result.error).message))
    }
}
