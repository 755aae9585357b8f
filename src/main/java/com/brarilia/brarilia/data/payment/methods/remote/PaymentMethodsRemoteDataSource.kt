/*
 * Defines the remote payment-methods operations that DefaultPaymentMethodsRemoteDataSource
 * implements and MsaTransactionsPagingSource consumes. In the shown implementation, every function
 * reports its outcome, failures included, as a domain Result rather than throwing.
 */
package com.brarilia.brarilia.data.payment.methods.remote

import com.brarilia.brarilia.data.payment.methods.remote.mapper.MsaActivityResponse
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.msa.model.SpendAccountInfoEntity
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.ExternalBankAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodCompatibilityEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams
import com.brarilia.brarilia.domain.payment.methods.repository.params.UpdateBankAccountItemParams
import com.brarilia.brarilia.domain.payment.methods.usecase.CashOutParams
import com.brarilia.brarilia.domain.payment.methods.usecase.FundsTransferParams

interface PaymentMethodsRemoteDataSource {

    /**
     * Every argument may be null, and so may the success value. The paging source treats a null
     * value as an empty page.
     */
    suspend fun getMsaActivityById(carrierId: String?, fundingAccountCode: String?, page: Int?, pageSize: Int?): Result<MsaActivityResponse?>

    suspend fun getAllPaymentMethods(): Result<List<PaymentMethodEntity>>

    suspend fun getCheckoutPaymentMethods(): Result<List<PaymentMethodEntity>>

    suspend fun getPaymentMethod(id: String): Result<PaymentMethodEntity>

    suspend fun attachStripePaymentMethod(id: String): Result<Boolean>

    suspend fun detachStripePaymentMethod(id: String): Result<Boolean>

    suspend fun verifyPaymentMethodCompatibility(id: String): Result<PaymentMethodCompatibilityEntity>

    /**
     * true selects card (charge) statements, and false selects deposit statements.
     */
    suspend fun getStatements(showCardStatements: Boolean): Result<List<StatementEntity>>

    /**
     * Yields the statement document as raw bytes, or an empty array when the body is empty.
     */
    suspend fun downloadStatement(statementId: Int): Result<ByteArray>

    suspend fun getExternalBankAccounts(): Result<List<ExternalBankAccountEntity>>

    suspend fun saveLinkedBankAccount(params: SaveLinkedBankAccountParams): Result<PaymentMethodEntity>

    /**
     * Takes only an id. The implementation marks the item active.
     */
    suspend fun updateLinkedBankAccount(id: String): Result<PaymentMethodEntity>

    /**
     * Sends the item's new verification status from params.
     */
    suspend fun updateLinkedBankAccountItem(params: UpdateBankAccountItemParams): Result<PaymentMethodEntity>

    suspend fun deleteLinkedBankAccount(id: String): Result<Boolean>

    /**
     * Moves params.amount into params.accountId from params.destinationAccountId. cashOutAccount
     * moves money the other way and also carries a transfer type.
     */
    suspend fun addFundsFromAccount(params: FundsTransferParams): Result<Boolean>

    suspend fun getCarrierAccount(): Result<CarrierAccountEntity>

    suspend fun cashOutAccount(params: CashOutParams): Result<Boolean>

    suspend fun getCardInformation(carrierId: String): Result<CardEntity>

    suspend fun getAccountRoutingInfo(carrierId: String): Result<SpendAccountInfoEntity>

    /**
     * enableAutoPay and disableAutoPay act on the same account path with different HTTP methods.
     */
    suspend fun enableAutoPay(accountId: String): Result<Boolean>

    suspend fun disableAutoPay(accountId: String): Result<Boolean>

    suspend fun makePayment(accountId: String): Result<Boolean>

}
