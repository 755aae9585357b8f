/*
 * Delegates the statement download to the payments repository, passing the integer parameter
 * straight through and returning its byte result, including any failure, unchanged.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class GetDownloadStatementUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository,
) : ComplexUseCase<Int, ByteArray> {
    override suspend fun getResult(params: Int): Result<ByteArray> = paymentMethodsRepository.downloadStatement(params)
}
