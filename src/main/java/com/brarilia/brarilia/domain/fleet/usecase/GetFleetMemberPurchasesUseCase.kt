/*
 * Fetches a member's transaction list through getMemberPurchaseList, keyed by the
 * MemberTransactionsParams given.
 */
package com.brarilia.brarilia.domain.fleet.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository
import com.brarilia.brarilia.domain.fleet.usecase.params.MemberTransactionsParams

class GetFleetMemberPurchasesUseCase(
    private val fleetRepository: FleetRepository
) : ComplexUseCase<MemberTransactionsParams, List<TransactionEntity>> {

    override suspend fun getResult(params: MemberTransactionsParams): Result<List<TransactionEntity>> {
        // A Success is rebuilt as a new Success around the same list, while a Failure is returned
        // as is, so the outcome matches what the repository produced.
        return when (val fleetMembers = fleetRepository.getMemberPurchaseList(params)) {
            is Result.Success -> Result.Success(fleetMembers.data)
            is Result.Failure -> fleetMembers
        }
    }
}
