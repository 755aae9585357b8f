/*
 * Converts a domain credit card into its UI model. The display name is lowercased with the default
 * locale and passed to the injected brand mapper, while last4 and the original entity are copied
 * across as they are.
 */
package com.brarilia.brarilia.stripe.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.payment.model.PaymentMethodUIModel
import com.brarilia.brarilia.stripe.model.BrandUIModel
import java.util.Locale

class CreditCardToCreditCardUIModel(
    private val brandMapper: Mapper<String, BrandUIModel> = NameToBrandUIModel()
) : Mapper<PaymentMethodEntity.CreditCard, PaymentMethodUIModel.CreditCard> {

    override fun mapFrom(obj: PaymentMethodEntity.CreditCard): PaymentMethodUIModel.CreditCard
        = PaymentMethodUIModel.CreditCard(
            brand = brandMapper.mapFrom(obj.displayName.toLowerCase(Locale.getDefault())),
            last4 = obj.last4,
            creditCard = obj
        )

}
