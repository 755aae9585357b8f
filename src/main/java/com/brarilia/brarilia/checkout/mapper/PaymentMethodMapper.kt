/*
 * Converts a Stripe PaymentMethod into a PaymentMethodEntity through a static companion helper,
 * always typed CARD. The abstract class itself adds nothing beyond Mapper.
 */
package com.brarilia.brarilia.checkout.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.payment.methods.entity.CardTypeEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.wallets.Wallet

abstract class PaymentMethodMapper : Mapper<PaymentMethod, PaymentMethodEntity> {

    companion object {
        /**
         * Java callers can call PaymentMethodMapper.toPaymentMethodEntity without going through
         * Companion.
         */
        @JvmStatic
        fun toPaymentMethodEntity(obj: PaymentMethod): PaymentMethodEntity {
            val cardData = obj.card
            return with(obj) {
                // A null id or card becomes an empty string, and only a card wallet of type
                // GooglePayWallet sets addedFromGoogleWallet.
                PaymentMethodEntity(
                    paymentMethodId = id ?: "",
                    type = PaymentMethodType.CARD,
                    last4 = cardData?.last4 ?: "",
                    cardType = if (cardData?.funding == "debit") {
                        CardTypeEntity.DEBIT
                    } else {
                        CardTypeEntity.CREDIT
                    },
                    addedFromGoogleWallet = cardData?.wallet is Wallet.GooglePayWallet
                )
            }

        }
    }
}
