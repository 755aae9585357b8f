package com.brarilia.brarilia.checkout.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * Runs one checkout step chosen by callbackType: 3 hides the reservation's contact-support banner,
 * 4 its two-factor banner. The other cases (0 to 2 and the delayed fallback reservation sync) wait in
 * CheckoutSyncLambda.2.kt: they read view-model members of another version.
 */
class CheckoutSyncLambda(
    private val viewModel: CheckoutViewModel,
    private val callbackType: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.callbackType) {
            3 -> viewModel.dependencies.authRequirementsUseCase.setShouldShowReservationContactSupportBanner(
                shouldShow = false
            )

            4 -> viewModel.dependencies.authRequirementsUseCase.setShouldShowReservationTwoFaBanner(
                shouldShow = false
            )
        }
    }
}
