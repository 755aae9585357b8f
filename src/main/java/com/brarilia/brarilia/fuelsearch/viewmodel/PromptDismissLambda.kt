/*
 * Records that a prompt or banner was dismissed, as a suspending block meant to run inside a
 * coroutine. The type code chosen at construction selects which view model dependency is called.
 * The invitation code also refreshes invitation availability before and after a global parameter
 * sync.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PromptDismissLambda(
    private val viewModel: FindFuelViewModel,
    private val type: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs as a coroutine's block (launch(block = PromptDismissLambda(viewModel, type))).
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (type) {
            PROMPT_INVITATION -> {
                viewModel.updateInvitationAvailability()
                viewModel.dependencies.synchronizeGlobalParametersUseCase.getResult()

                // The second availability update runs 500 ms after the sync call returns.
                delay(500)

                viewModel.updateInvitationAvailability()
            }
            // Passes true to record that background location was denied.
            PROMPT_BACKGROUND_LOCATION -> viewModel.dependencies.setDeniedBackgroundLocationUseCase.getResult(true)
            PROMPT_CARD_FAQ -> viewModel.dependencies.setBrariliaCardFaqDialogViewedUseCase.getResult()
            RESERVATION_NOT_RECEIVED -> viewModel.dependencies.authRequirementsUseCase.setShouldShowReservationContactSupportBanner(false)
            RESERVATION_2FA -> viewModel.dependencies.authRequirementsUseCase.setShouldShowReservationTwoFaBanner(false)
            else -> viewModel.dependencies.updateTruckStopListDrawerSeenUseCase.getResult()
        }
    }

    /**
     * Codes not listed here, such as 5, fall through to the truck stop drawer branch.
     */
    companion object {
        const val PROMPT_INVITATION = 0
        const val PROMPT_BACKGROUND_LOCATION = 1
        const val PROMPT_CARD_FAQ = 2
        const val RESERVATION_NOT_RECEIVED = 3
        const val RESERVATION_2FA = 4
    }
}
