/*
 * Models the payment method kinds a user can pick, each pairing string resource ids for a title
 * and description with an optional fee. The fee decides which Fee case the method falls under.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

import androidx.annotation.StringRes
import com.brarilia.brarilia.common.R

sealed class PaymentMethodTypeItemModel(
    @StringRes val name: Int,
    @StringRes val description: Int,
    val fee: Double? = null,
    var isSurchargeEnabled: Boolean = true
) {

    sealed class Fee {
        // fee may apply to the payment method upon certain circumstances
        data object MightApply : Fee()

        // fee does not apply to this payment method
        data object NotApply : Fee()

        // fee specified applies to this payment method
        data class Apply(val value: Double) : Fee()
    }

    /**
     * Computed once, on first read. GooglePay is checked first, so it is always MightApply
     * whatever its fee. Otherwise a positive fee gives Apply: CreditCard(2.5) gives Apply(2.5),
     * while CreditCard(0.0) or CreditCard(null) gives NotApply.
     */
    val feesEligibility: Fee by lazy {
        when {
            this == GooglePay -> Fee.MightApply
            fee != null && fee > 0.0 -> Fee.Apply(fee)
            else -> Fee.NotApply
        }
    }

    class CreditCard(fee: Double?) : PaymentMethodTypeItemModel(
        name = R.string.title_credit_card,
        description = R.string.title_credit_card_description,
        fee
    )

    data object GooglePay : PaymentMethodTypeItemModel(
        name = R.string.title_google_pay,
        description = R.string.title_debit_card_description
    )

    data object DebitCard : PaymentMethodTypeItemModel(
        name = R.string.title_debit_card,
        description = R.string.title_debit_card_description
    )

    data object BankAccount : PaymentMethodTypeItemModel(
        name = R.string.title_bank_account,
        description = R.string.title_bank_account_description
    )
}
