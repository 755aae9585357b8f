/*
 * Implements FleetRepository by handing every call straight to the injected FleetRemoteDataSource
 * and returning its Result untouched. Nothing is cached, mapped or retried here, so success values
 * and failures reach callers exactly as the data source produced them. The class adds no ordering
 * rules of its own: each method is independent and may be called in any sequence.
 */
package com.brarilia.brarilia.data.fleet

import com.brarilia.brarilia.data.fleet.datasource.FleetRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.card.entity.MemberUpdateCardParams
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetMemberEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetProductEntity
import com.brarilia.brarilia.domain.fleet.repository.FleetRepository
import com.brarilia.brarilia.domain.fleet.usecase.params.MemberTransactionsParams
import com.brarilia.brarilia.domain.spendingreport.entity.SpendingReportEntity
import com.brarilia.brarilia.domain.spendingreport.params.ReportType

/**
 * Holds only the data source reference, so it keeps no mutable state that concurrent callers could
 * share.
 */
class DefaultFleetRepository(
    private val fleetRemoteDataSource: FleetRemoteDataSource
) : FleetRepository {

    override suspend fun getFleetList(): Result<List<FleetInfoEntity>> =
        fleetRemoteDataSource.getFleetList()

    override suspend fun createFleet(fleetName: String): Result<FleetInfoEntity> =
        fleetRemoteDataSource.createFleet(fleetName)

    override suspend fun getFleetById(id: Int): Result<FleetInfoEntity> =
        fleetRemoteDataSource.getFleetById(id)

    override suspend fun getFleetSpendingReport(id: Int, reportType: ReportType): Result<SpendingReportEntity> =
        fleetRemoteDataSource.getFleetSpendingReport(id, reportType)

    override suspend fun getFleetProducts(fleetId: Int): Result<List<FleetProductEntity>> =
        fleetRemoteDataSource.getFleetProducts(fleetId)

    override suspend fun getMembers(id: Int): Result<List<FleetMemberEntity>> =
        fleetRemoteDataSource.getMembers(id)

    override suspend fun getCardList(id: Int): Result<List<CardEntity>> =
        fleetRemoteDataSource.getCardList(id)

    override suspend fun getMember(id: Int): Result<FleetMemberEntity> =
        fleetRemoteDataSource.getMember(id)

    /**
     * Update takes a whole FleetMemberEntity as its params, so deciding which fields to send is
     * left to the data source.
     */
    override suspend fun updateMember(params: FleetMemberEntity): Result<FleetMemberEntity> =
        fleetRemoteDataSource.updateMember(params)

    /**
     * Freeze and unfreeze return a FleetMemberEntity Result rather than Unit, so callers can
     * refresh a member from the returned entity instead of refetching it.
     */
    override suspend fun freezeMember(id: Int): Result<FleetMemberEntity> =
        fleetRemoteDataSource.freezeMember(id)

    override suspend fun unfreezeMember(id: Int): Result<FleetMemberEntity> =
        fleetRemoteDataSource.unfreezeMember(id)

    /**
     * Lock and unlock share one parameter type, so the operation is chosen only by which method is
     * called, not by any field in the params.
     */
    override suspend fun lockMemberCard(params: MemberUpdateCardParams): Result<CardEntity> =
        fleetRemoteDataSource.lockMemberCard(params)

    override suspend fun unlockMemberCard(params: MemberUpdateCardParams): Result<CardEntity> =
        fleetRemoteDataSource.unlockMemberCard(params)

    override suspend fun getMemberPurchaseList(params: MemberTransactionsParams): Result<List<TransactionEntity>> =
        fleetRemoteDataSource.getMemberPurchaseList(params)
}
