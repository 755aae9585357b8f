/*
 * Registers a manual charge for a reservation by mapping the caller's params into repository
 * params. The repository's Result is returned as is, with no checks or transformations beyond the
 * field mapping.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.params.ManualBrariliaChargeParams
import com.brarilia.brarilia.domain.checkout.usecase.params.RegisterManualChargeParams
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType

class RegisterManualBrariliaChargeUseCase(
    private val transactionsRepository: TransactionsRepository
) : ComplexUseCase<RegisterManualChargeParams, TransactionEntity> {
    override suspend fun getResult(params: RegisterManualChargeParams) : Result<TransactionEntity> {
        // The payment method's id is sent as the payment token. A null method type is sent as
        // PaymentMethodType.UNKNOWN instead of failing.
        return transactionsRepository.manualBrariliaCharge(
            ManualBrariliaChargeParams(
                reservationId = params.reservationId,
                paymentToken = params.paymentMethod.paymentMethodId,
                paymentSource = params.paymentMethod.type ?: PaymentMethodType.UNKNOWN
            )
        )
    }
}
