/*
 * Builds the ordered list of payment method types shown to the user. Google Pay comes first when
 * its availability is known and the user has not opted in. Bank account follows when the session
 * allows it, then debit card and credit card, which are always added. The Boolean parameter picks
 * which session rule governs bank accounts, and the result is always a success.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.usecase.GetGooglePayAvailabilityUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodTypeItemModel
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetPaymentMethodsTypesUseCase(
    private val sessionRepository: SessionRepository,
    private val parametersRepository: ParametersRepository,
    private val getGooglePayAvailabilityUseCase: GetGooglePayAvailabilityUseCase,
) : ComplexUseCase<Boolean, List<PaymentMethodTypeItemModel>> {
    override suspend fun getResult(params: Boolean): Result<List<PaymentMethodTypeItemModel>> {
        val paymentMethods = mutableListOf<PaymentMethodTypeItemModel>()
        val googlePayAvailability = getGooglePayAvailabilityUseCase.getResult().dataOrNull
        // A failed or empty availability result counts as unavailable, so Google Pay is left out.
        if (googlePayAvailability != null && !googlePayAvailability.hasOptedIn) {
            paymentMethods.add(PaymentMethodTypeItemModel.GooglePay)
        }
        // true applies the checkout rule and false applies the account-linking rule.
        val canUseBankAccounts = when (params) {
            true -> sessionRepository.canUseBankAccountAtCheckout()
            else -> sessionRepository.canLinkBankAccounts()
        }
        if (canUseBankAccounts) {
            paymentMethods.add(PaymentMethodTypeItemModel.BankAccount)
        }
        paymentMethods.add(PaymentMethodTypeItemModel.DebitCard)

        // Credit card is listed even without a fee: the fee is null when the surcharge parameter
        // can't be read.
        paymentMethods.add(PaymentMethodTypeItemModel.CreditCard(getCreditCardFee()))

        return Result.Success(paymentMethods)
    }

    private suspend fun getCreditCardFee(): Double? =
        parametersRepository.getByCode("credit_card_payment_surcharge_percentage")
            .dataOrNull
            ?.let { it.valueAsDouble }

}
