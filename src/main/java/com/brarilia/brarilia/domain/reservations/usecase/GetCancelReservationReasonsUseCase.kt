/*
 * Supplies the fixed list of cancellation reasons, each pairing an English label with a string
 * resource. It needs no repository or parameters and never fails.
 */
package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.common.R
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.reservations.entity.CancelReasonEntity

class GetCancelReservationReasonsUseCase : SimpleUseCase<List<CancelReasonEntity>> {

    /**
     * Always returns Success with the same nine reasons in the same order, built as a new list on
     * each call.
     */
    override suspend fun getResult(): Result<List<CancelReasonEntity>> {
        // Callers receive the entries in the order written here, and each entry carries its label
        // and resource together, so they must stay paired when entries are edited.
        return Result.Success(
            listOf(
                CancelReasonEntity(
                    "Change of plans",
                    R.string.reason_change_of_plans
                ),
                CancelReasonEntity(
                    "Payment problem",
                    R.string.reason_payment_problem
                ),
                CancelReasonEntity(
                    "Out of fuel",
                    R.string.reason_out_of_fuel
                ),
                CancelReasonEntity(
                    "Pump issue",
                    R.string.reason_pump_issue
                ),
                CancelReasonEntity(
                    "Other store problem",
                    R.string.reason_other_store_problem
                ),
                CancelReasonEntity(
                    "Just trying it out",
                    R.string.reason_just_trying_it_out
                ),
                CancelReasonEntity(
                    "Found a better price with Brarilia",
                    R.string.reason_better_brarilia_price
                ),
                CancelReasonEntity(
                    "Found a better price with another app",
                    R.string.reason_better_other_app_price
                ),
                CancelReasonEntity(
                    "Other",
                    R.string.reason_other
                )
            )
        )
    }
}
