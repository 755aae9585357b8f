/*
 * Gets the carrier credit account from the payment methods repository with no parameters,
 * returning its result unchanged so success and failure pass straight to the caller.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class GetCarrierCreditAccountUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository
) : SimpleUseCase<CarrierAccountEntity> {
    override suspend fun getResult() = paymentMethodsRepository.getCarrierAccount()
}
