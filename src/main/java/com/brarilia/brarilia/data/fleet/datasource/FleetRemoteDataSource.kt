/*
 * Declares the remote operations behind the fleet repository: fleet listing, creation and lookup,
 * spending reports, products, members, cards and member purchases. Each method suspends and wraps
 * its outcome in a domain Result. Parameters and return types are domain entities, so HTTP and
 * JSON details stay inside the implementation.
 */
package com.brarilia.brarilia.data.fleet.datasource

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

interface FleetRemoteDataSource {

    suspend fun getFleetList(): Result<List<FleetInfoEntity>>

    suspend fun createFleet(fleetName: String): Result<FleetInfoEntity>

    suspend fun getFleetById(id: Int): Result<FleetInfoEntity>

    /**
     * The report type chooses which spending report is requested for the fleet with this id.
     */
    suspend fun getFleetSpendingReport(id: Int, reportType: ReportType): Result<SpendingReportEntity>

    suspend fun getFleetProducts(fleetId: Int): Result<List<FleetProductEntity>>

    suspend fun getMembers(id: Int): Result<List<FleetMemberEntity>>

    suspend fun getCardList(id: Int): Result<List<CardEntity>>

    suspend fun getMember(id: Int): Result<FleetMemberEntity>

    /**
     * The whole member entity is passed, so the implementation decides which of its fields make up
     * the update.
     */
    suspend fun updateMember(params: FleetMemberEntity): Result<FleetMemberEntity>

    suspend fun freezeMember(id: Int): Result<FleetMemberEntity>

    suspend fun unfreezeMember(id: Int): Result<FleetMemberEntity>

    /**
     * Lock and unlock take the same params and return the affected card.
     */
    suspend fun lockMemberCard(params: MemberUpdateCardParams): Result<CardEntity>

    suspend fun unlockMemberCard(params: MemberUpdateCardParams): Result<CardEntity>

    suspend fun getMemberPurchaseList(params: MemberTransactionsParams): Result<List<TransactionEntity>>
}
