/*
 * Implements PaymentMethodsRepository over one PaymentMethodsRemoteDataSource, passing nearly
 * every call straight through and returning the data source's Result unchanged. Two members do
 * work of their own: getTopMsaTransactions unwraps the activity list from a single fetch, and
 * getMsaTransactionsById wraps the same data source in a Paging Pager so the list loads page by
 * page. The class keeps no state beyond the data source, so calls need no set order and nothing is
 * cached here.
 */
package com.brarilia.brarilia.data.payment.methods

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.brarilia.brarilia.data.payment.methods.remote.MsaTransactionsPagingSource
import com.brarilia.brarilia.data.payment.methods.remote.PaymentMethodsRemoteDataSource
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.msa.model.SpendAccountInfoEntity
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.ExternalBankAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.MsaActivityEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodCompatibilityEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams
import com.brarilia.brarilia.domain.payment.methods.repository.params.UpdateBankAccountItemParams
import com.brarilia.brarilia.domain.payment.methods.usecase.CashOutParams
import com.brarilia.brarilia.domain.payment.methods.usecase.FundsTransferParams

import kotlinx.coroutines.flow.Flow

/**
 * Page size for the paged transaction list. The first load asks for one page too, as the pages
 * are addressed by number.
 */
private const val TRANSACTIONS_PAGE_SIZE = 15

/**
 * No override here switches dispatcher or adds threading, so they run wherever the caller and the
 * data source place them.
 */
class DefaultPaymentMethodsRepository(
    private val remoteDataSource: PaymentMethodsRemoteDataSource
) : PaymentMethodsRepository {

    /**
     * Success or failure reaches the caller only through the returned Result; this layer neither
     * retries nor wraps errors.
     */
    override suspend fun addFundsFromAccount(params: FundsTransferParams): Result<Boolean> {
        return remoteDataSource.addFundsFromAccount(params)
    }

    override suspend fun cashOutAccount(params: CashOutParams): Result<Boolean> {
        return remoteDataSource.cashOutAccount(params)
    }


    override suspend fun getAllPaymentMethods(): Result<List<PaymentMethodEntity>> {
        return remoteDataSource.getAllPaymentMethods()
    }

    override suspend fun getCheckoutPaymentMethods(): Result<List<PaymentMethodEntity>> {
        return remoteDataSource.getCheckoutPaymentMethods()
    }

    override suspend fun getPaymentMethod(id: String): Result<PaymentMethodEntity> {
        return remoteDataSource.getPaymentMethod(id)
    }

    override suspend fun getCarrierAccount(): Result<CarrierAccountEntity> {
        return remoteDataSource.getCarrierAccount()
    }

    override suspend fun attachStripePaymentMethod(id: String): Result<Boolean> {
        return remoteDataSource.attachStripePaymentMethod(id)
    }

    override suspend fun detachStripePaymentMethod(id: String): Result<Boolean> {
        return remoteDataSource.detachStripePaymentMethod(id)
    }

    override suspend fun verifyPaymentMethodCompatibility(id: String): Result<PaymentMethodCompatibilityEntity> {
        return remoteDataSource.verifyPaymentMethodCompatibility(id)
    }

    override suspend fun deleteLinkedBankAccount(id: String): Result<Boolean> {
        return remoteDataSource.deleteLinkedBankAccount(id)
    }

    override suspend fun updateLinkedBankAccountItem(params: UpdateBankAccountItemParams): Result<PaymentMethodEntity> {
        return remoteDataSource.updateLinkedBankAccountItem(params)
    }

    /**
     * Refresh calls the data source's updateLinkedBankAccount, which takes only the id, unlike
     * updateLinkedBankAccountItem above, which takes a params object.
     */
    override suspend fun refreshLinkedBankAccount(id: String): Result<PaymentMethodEntity> {
        return remoteDataSource.updateLinkedBankAccount(id)
    }

    /**
     * The statement comes back as raw bytes; turning them into a file or a view is left to the
     * caller.
     */
    override suspend fun downloadStatement(statementId: Int): Result<ByteArray> {
        return remoteDataSource.downloadStatement(statementId)
    }

    /**
     * showCardStatements is forwarded as is, so any filtering by statement type happens in the
     * data source.
     */
    override suspend fun getStatements(showCardStatements: Boolean): Result<List<StatementEntity>> {
        return remoteDataSource.getStatements(showCardStatements)
    }

    override suspend fun getCardInformation(carrierId: String): Result<CardEntity> {
        return remoteDataSource.getCardInformation(carrierId)
    }

    override suspend fun disableAutoPay(accountId: String): Result<Boolean> {
        return remoteDataSource.disableAutoPay(accountId)
    }

    override suspend fun enableAutoPay(accountId: String): Result<Boolean> {
        return remoteDataSource.enableAutoPay(accountId)
    }

    override suspend fun makePayment(accountId: String): Result<Boolean> {
        return remoteDataSource.makePayment(accountId)
    }

    override suspend fun getExternalBankAccounts(): Result<List<ExternalBankAccountEntity>> {
        return remoteDataSource.getExternalBankAccounts()
    }

    override suspend fun getAccountRoutingInfo(carrierId: String): Result<SpendAccountInfoEntity> {
        return remoteDataSource.getAccountRoutingInfo(carrierId)
    }


    override suspend fun saveLinkedBankAccount(params: SaveLinkedBankAccountParams): Result<PaymentMethodEntity> {
        return remoteDataSource.saveLinkedBankAccount(params)
    }


    /**
     * Fetches one batch of activity rather than a paged stream; a null pageSize is passed through,
     * leaving the size to the data source.
     */
    override suspend fun getTopMsaTransactions(
        carrierId: String,
        fundingAccountCode: String,
        pageSize: Int?
    ): Result<List<MsaActivityEntity>> {
        // The third argument is always null here. On success, a missing payload and a missing
        // activities list both become an empty list, so a Success whose data is null yields
        // Success(emptyList()); a Failure is returned unchanged.
        return when (val result = remoteDataSource.getMsaActivityById(carrierId, fundingAccountCode, null, pageSize)) {
            is Result.Success -> Result.Success(result.dataOrNull?.activities ?: listOf())
            is Result.Failure -> result
        }
    }

    /**
     * Returns the Pager's flow, which makes no request until it is collected, so this suspend call
     * does no network work itself.
     */
    override suspend fun getMsaTransactionsById(
        carrierId: String,
        fundingAccountCode: String
    ): Flow<PagingData<MsaActivityEntity>> {
        // The factory must build a new MsaTransactionsPagingSource on each call. Paging asks for a
        // fresh source after every invalidation and never reuses an old one.

        return Pager(config = PagingConfig(pageSize = TRANSACTIONS_PAGE_SIZE, initialLoadSize = TRANSACTIONS_PAGE_SIZE)) {
            // Setting initialLoadSize equal to pageSize overrides the Paging default of three
            // pages for the first load, so every load, the first included, asks for 15 items.
            MsaTransactionsPagingSource(carrierId, fundingAccountCode, remoteDataSource)
        }.flow
    }
}
