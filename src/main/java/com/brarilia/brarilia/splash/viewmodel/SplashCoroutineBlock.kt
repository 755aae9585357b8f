package com.brarilia.brarilia.splash.viewmodel

import com.brarilia.brarilia.domain.base.DataSourceType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The signed-in driver's sync that the splash starts in the background once it knows the user
 * (kind 1, the one its state handler launches): driver invitations from the server, the payment
 * methods, the referral tracker's status and the payment credentials, one after another. A
 * failed step leaves its data as it was and the next one still runs.
 */
class SplashCoroutineBlock(
    private val viewModel: SplashViewModel,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dependencies = viewModel.dependencies
        dependencies.syncDriverInvitations.getResult(DataSourceType.Remote)
        dependencies.syncAllPaymentMethodsUseCase.getResult()
        dependencies.syncReferralTrackerStatusUseCase.getResult()
        dependencies.getPaymentCredentialsUseCase.getResult()
    }
}
