package com.brarilia.brarilia.domain.payment.methods.repository

import androidx.paging.PagingData
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.msa.model.SpendAccountInfoEntity
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.ExternalBankAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.MsaActivityEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodCompatibilityEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams
import com.brarilia.brarilia.domain.payment.methods.repository.params.UpdateBankAccountItemParams
import com.brarilia.brarilia.domain.payment.methods.usecase.CashOutParams
import com.brarilia.brarilia.domain.payment.methods.usecase.FundsTransferParams
import kotlinx.coroutines.flow.Flow

/**
 * Contract for payment methods, bank links, statements and msa accounts. Every call suspends. All
 * calls except getMsaTransactionsById wrap their outcome in Result, so callers branch on success
 * or error. The Boolean-returning calls carry only a success flag. getMsaTransactionsById hands
 * back a paging Flow outside Result, so its failures do not arrive through Result and must be read
 * from the paged stream itself. Statement ids are Int, while every other id here is a String.
 * attachStripePaymentMethod and detachStripePaymentMethod take a payment method id. enableAutoPay
 * and disableAutoPay take an account id, and the two must not be swapped. The use cases in this
 * package hold an implementation and pass their params through unchanged, so any change to these
 * signatures ripples straight into them.
 */
interface PaymentMethodsRepository {

    /**
     * get a listing of all payment methods
     *
     * @return [Result] w/ a [List] of [PaymentMethodEntity]
     */
    suspend fun getAllPaymentMethods(): Result<List<PaymentMethodEntity>>

    /**
     * get a payment method by its id
     *
     * @return [Result] w/ a [PaymentMethodEntity]
     */
    suspend fun getPaymentMethod(id: String): Result<PaymentMethodEntity>

    /**
     * get a listing of all payment methods for checkout
     *
     * @return [Result] w/ a [List] of [PaymentMethodEntity]
     */
    suspend fun getCheckoutPaymentMethods(): Result<List<PaymentMethodEntity>>

    /**
     * make a payment given an account id
     *
     * @return [Boolean]
     */
    suspend fun makePayment(accountId: String): Result<Boolean>

    /**
     * attach a stripe payment method to a user
     *
     * @return [Boolean]
     */
    suspend fun attachStripePaymentMethod(id: String): Result<Boolean>

    /**
     * detach a payment method from a user
     *
     * @return [Boolean]
     */
    suspend fun detachStripePaymentMethod(id: String): Result<Boolean>

    /**
     * enable autopay for a user
     *
     * @return [Boolean]
     */
    suspend fun enableAutoPay(accountId: String): Result<Boolean>

    /**
     * disable autopay for a user
     *
     * @return [Boolean]
     */
    suspend fun disableAutoPay(accountId: String): Result<Boolean>

    /**
     * get a list of the user's external bank accounts
     *
     * @return [List<ExternalBankAccountEntity>]
     */
    suspend fun getExternalBankAccounts(): Result<List<ExternalBankAccountEntity>>

    /**
     * save a linked bank account
     *
     * @return [PaymentMethodEntity]
     */
    suspend fun saveLinkedBankAccount(params: SaveLinkedBankAccountParams): Result<PaymentMethodEntity>

    /**
     * update a linked bank account
     *
     * @return [PaymentMethodEntity]
     */
    suspend fun updateLinkedBankAccountItem(params: UpdateBankAccountItemParams): Result<PaymentMethodEntity>

    /**
     * refresh a linked bank account
     *
     * @return [PaymentMethodEntity]
     */
    suspend fun refreshLinkedBankAccount(id: String): Result<PaymentMethodEntity>

    /**
     * remove a linked bank account
     *
     * @return [Boolean]
     */
    suspend fun deleteLinkedBankAccount(id: String): Result<Boolean>

    /**
     * get a carrier card information by the carrier ID
     *
     * @return [CardEntity]
     */
    suspend fun getCardInformation(carrierId: String): Result<CardEntity>

    /**
     * get a statement list
     *
     * @return [List<StatementEntity>]
     */
    suspend fun getStatements(showCardStatements: Boolean): Result<List<StatementEntity>>

    /**
     * download a statement
     *
     * @return [ByteArray]
     */
    suspend fun downloadStatement(statementId: Int): Result<ByteArray>

    /**
     * get the carrier's msa account data
     *
     * @return [CarrierAccountEntity]
     */
    suspend fun getCarrierAccount(): Result<CarrierAccountEntity>

    /**
     * get an account's routing information
     *
     * @return [SpendAccountInfoEntity]
     */
    suspend fun getAccountRoutingInfo(carrierId: String): Result<SpendAccountInfoEntity>

    /**
     * get a carrier's msa transactions
     *
     * @return [Flow]
     */
    suspend fun getMsaTransactionsById(carrierId: String, fundingAccountCode: String): Flow<PagingData<MsaActivityEntity>>

    /**
     * get the top msa transactions
     *
     * @return [List<MsaActivityEntity>]
     */
    suspend fun getTopMsaTransactions(carrierId: String, fundingAccountCode: String, pageSize: Int?): Result<List<MsaActivityEntity>>

    /**
     * add funds from an account
     *
     * @return [Boolean]
     */
    suspend fun addFundsFromAccount(params: FundsTransferParams): Result<Boolean>

    /**
     * cash out from an account
     *
     * @return [Boolean]
     */
    suspend fun cashOutAccount(params: CashOutParams): Result<Boolean>

    /**
     * Check whether a payment method is compatible.
     *
     * @return [PaymentMethodCompatibilityEntity]
     */
    suspend fun verifyPaymentMethodCompatibility(id: String): Result<PaymentMethodCompatibilityEntity>
}
