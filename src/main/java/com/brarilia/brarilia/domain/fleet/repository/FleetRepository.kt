/*
 * Declares the suspend-based data contract for fleets, their members, member cards, purchases,
 * spending reports and products; every call returns a Result that use cases match as either
 * Success carrying data or Failure. Each use case in this package holds one FleetRepository and
 * mostly forwards a single call, while GetFirstFleetUseCase and GetFuelCardFleetUseCase read
 * getFleetList and take its first entry, the latter also consulting getFleetProducts.
 */
package com.brarilia.brarilia.domain.fleet.repository

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.MemberUpdateCardParams
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetProductEntity
import com.brarilia.brarilia.domain.fleet.usecase.params.MemberTransactionsParams
import com.brarilia.brarilia.domain.spendingreport.entity.SpendingReportEntity
import com.brarilia.brarilia.domain.spendingreport.params.ReportType

interface FleetRepository {
    suspend fun getFleetList(): Result<List<FleetInfoEntity>>
    suspend fun getFleetById(id: Int): Result<FleetInfoEntity>

    suspend fun getMembers(id: Int): Result<List<FleetMemberEntity>>
    suspend fun getMember(id: Int): Result<FleetMemberEntity>
    suspend fun getMemberPurchaseList(params: MemberTransactionsParams): Result<List<TransactionEntity>>

    /**
     * freezeMember and unfreezeMember are reached through PauseFleetMemberUseCase and
     * UnpauseFleetMemberUseCase, and both return the member entity rather than a bare status.
     */
    suspend fun freezeMember(id: Int): Result<FleetMemberEntity>
    suspend fun unfreezeMember(id: Int): Result<FleetMemberEntity>

    suspend fun createFleet(fleetName: String): Result<FleetInfoEntity>
    suspend fun updateMember(params: FleetMemberEntity): Result<FleetMemberEntity>
    suspend fun getCardList(id: Int): Result<List<CardEntity>>
    suspend fun getFleetSpendingReport(id: Int, reportType: ReportType): Result<SpendingReportEntity>

    suspend fun lockMemberCard(params: MemberUpdateCardParams): Result<CardEntity>
    suspend fun unlockMemberCard(params: MemberUpdateCardParams): Result<CardEntity>

    suspend fun getFleetProducts(fleetId: Int): Result<List<FleetProductEntity>>
}
