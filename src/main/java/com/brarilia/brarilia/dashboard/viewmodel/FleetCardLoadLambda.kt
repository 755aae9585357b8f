/*
 * Re-locks purchases on the card whose id CardUnlockLambda stored in viewModel.cardId. The outcome
 * goes to purchaseLockLiveData, the same LiveData the unlock flow uses, so this state replaces the
 * unlock state there. Success posts a FleetCardState. Every failure is reported and posted as a
 * FailureState, with no special case for unlock errors.
 */
package com.brarilia.brarilia.dashboard.viewmodel

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.fleet.viewmodel.state.FailureState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetCardState
import kotlinx.coroutines.CoroutineScope

/**
 * Re-locks purchases on the current card and posts the resulting fleet card state.
 */
class FleetCardLoadLambda(val viewModel: DashboardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no card id yet, the action ends without calling the use case or posting anything.
        val currentCardId = viewModel.cardId ?: return
        val cardResult = viewModel.dependencies.reLockPurchasesUseCase.getResult(currentCardId)
        val fleetStateLiveData = viewModel.purchaseLockLiveData

        when (cardResult) {
            is Result.Success<*> -> {
                // Data of any other type throws here, before anything is posted.
                val card = cardResult.data as CardEntity
                fleetStateLiveData.postValue(
                    FleetCardState(
                        cardEntity = card,
                        fleetInfo = viewModel.fleetInfo,
                        shouldShowHeader = viewModel.isPurchaseLockPinVerificationEnabled(),
                    ),
                )
            }

            is Result.Failure -> {
                val errorReporter =
                    ErrorReporter.report(
                        viewModel.dependencies.errorManager,
                        cardResult.error,
                        AppLogger.Level.WARNING,
                        null,
                        12,
                    )
                fleetStateLiveData.postValue(FailureState(errorReporter.message))
            }
        }
    }
}
