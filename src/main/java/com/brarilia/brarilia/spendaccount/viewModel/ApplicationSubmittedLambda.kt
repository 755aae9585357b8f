package com.brarilia.brarilia.spendaccount.viewModel

import kotlinx.coroutines.CoroutineScope

/** Once the application is submitted, the spend account tab shows it under review. */
class ApplicationSubmittedLambda(
    private val viewModel: SpendAccountStateViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MsaUnderReviewUpdater(viewModel).update()
}
