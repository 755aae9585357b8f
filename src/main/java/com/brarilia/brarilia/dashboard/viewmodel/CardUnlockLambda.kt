/*
 * Asks the purchase lock verification use case to unlock a card for the current user and turns its
 * result into one state posted on the view model's purchaseLockLiveData. On success it stores the
 * new card's id on the view model and posts a PurchaseLockState. A CardUnlockError posts a
 * MemberListState built from the attempt limit and the caller's own inputs. Any other failure is
 * reported through ErrorReporter and posts a FailureState with the returned message. The scope
 * argument is never used.
 */
package com.brarilia.brarilia.dashboard.viewmodel

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CreatePurchaseLockEntity
import com.brarilia.brarilia.domain.card.entity.UnlockMemberCardParams
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.fleet.viewmodel.state.MemberListState
import com.brarilia.brarilia.fleet.viewmodel.state.PurchaseLockState
import com.brarilia.brarilia.fleet.viewmodel.state.FailureState
import kotlinx.coroutines.CoroutineScope

/**
 * Unlocks the member card and posts the resulting purchase lock or error state.
 */
class CardUnlockLambda(val viewModel: DashboardViewModel, val verifier: Int?, val phoneOrId: String, val isVerified: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The same value goes out as cardIdOrLast4 and comes back in the unlock-error state.
        val verifierId = verifier
        // With no signed-in user, driverId and driverPhone are both sent as null.
        val unlockResult = viewModel.dependencies.getPurchaseLockVerificationUseCase.getResult(
            UnlockMemberCardParams(
                cardIdOrLast4 = verifierId,
                driverId = viewModel.user?.id,
                driverPhone = viewModel.user?.phone,
                vehicleNumber = phoneOrId,
                isAssignedCard = isVerified,
                pinCodeVerificationEnabled = viewModel.isPurchaseLockPinVerificationEnabled(),
            ),
        )

        when (unlockResult) {
            is Result.Success<*> -> {
                // cardId is stored before the state is posted, and FleetCardLoadLambda re-locks
                // this id but does nothing while it is null. Data of any other type throws here,
                // before anything is posted.
                viewModel.cardId = (unlockResult.data as CreatePurchaseLockEntity).card.id
                viewModel.purchaseLockLiveData.postValue(
                    PurchaseLockState(
                        cardPurchaseLockEntity = unlockResult.data as CreatePurchaseLockEntity,
                        fleetInfo = viewModel.fleetInfo,
                        showHeader = viewModel.isPurchaseLockPinVerificationEnabled(),
                    ),
                )
            }

            is Result.Failure -> {
                val error = unlockResult.error
                if (error is Error.CardUnlockError) {
                    viewModel.purchaseLockLiveData.postValue(
                        // total: the attempts left, message: the vehicle typed, enabled: an assigned
                        // card, badgeCount: the card's id, as the unlock-error dialog reads them.
                        MemberListState(error.maxAttempts, phoneOrId, isVerified, verifierId),
                    )
                    // Returning here skips the ErrorReporter call below for this error type.
                    return
                }
                val fleetStateLiveData = viewModel.purchaseLockLiveData
                val failureReporter =
                    ErrorReporter.report(
                        viewModel.dependencies.errorManager,
                        unlockResult.error,
                        AppLogger.Level.WARNING,
                        null,
                        12,
                    )
                fleetStateLiveData.postValue(FailureState(failureReporter.message))
            }
        }
    }
}
