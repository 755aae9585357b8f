/*
 * Builds the Stripe ephemeral key provider that payment flows need from a payment credentials
 * entity.
 */
package com.brarilia.brarilia.checkout.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.stripe.DefaultEphemeralKeyProvider
import com.stripe.android.EphemeralKeyProvider

/**
 * Class that implements the logic to convert [PaymentCredentialsEntity] to an [EphemeralKeyProvider]
 */
object PaymentCredentialsToEphemeralKeyProvider :
    Mapper<PaymentCredentialsEntity, EphemeralKeyProvider> {

    /**
     * Only the raw ephemeral key string is handed over; the provider receives it unparsed, and no
     * other credential field is used.
     */
    override fun mapFrom(obj: PaymentCredentialsEntity): EphemeralKeyProvider =
        DefaultEphemeralKeyProvider(obj.rawEphemeralKey)
}
