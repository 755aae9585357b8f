package com.brarilia.brarilia.spendaccount.viewModel

import kotlinx.coroutines.CoroutineScope

/**
 * The summary's "next" (SummaryClickHandler): the auto-pay choice is kept on the application's card
 * and the application is saved with it.
 */
class AutoPayChoiceCoroutine(val viewModel: BeneficialOwnerViewModel, val autoPay: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.application.card.autoPay = autoPay
        viewModel.postApplicationData(viewModel.application)
    }
}
