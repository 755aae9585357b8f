/*
 * Wraps a payment method entity in the bank account UI model so checkout screens can show it as a
 * bank account.
 */
package com.brarilia.brarilia.checkout.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

/**
 * Class that implements the logic to convert [PaymentMethodEntity] to [PaymentMethodUiModel]
 */
object BankAccountToUIModel : Mapper<PaymentMethodEntity, PaymentMethodUiModel.BankAccount> {

    /**
     * The whole entity is passed through as is; no field is read or reformatted here.
     */
    override fun mapFrom(obj: PaymentMethodEntity): PaymentMethodUiModel.BankAccount =
        PaymentMethodUiModel.BankAccount(obj)
}
