/*
 * Carries only the purchase-fetching use case and the error reporter, the same two types that the
 * member dependencies also hold.
 */
package com.brarilia.brarilia.fleet.viewmodel.dependencies

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMemberPurchasesUseCase

data class MoreTransactionsDependencies(
    val getPurchases: GetFleetMemberPurchasesUseCase,
    val errorManager: ErrorReporter
)
