/*
 * Opens the Stripe payment methods screen from a fragment or an activity. Both overloads first set
 * the publishable key and start a customer session from the payment credentials, then launch the
 * screen for a result.
 */
package com.brarilia.brarilia.checkout.action

import android.app.Activity

import androidx.fragment.app.Fragment

import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.mapper.PaymentCredentialsToEphemeralKeyProvider
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.stripe.android.CustomerSession
import com.stripe.android.PaymentConfiguration
import com.stripe.android.view.PaymentMethodsActivityStarter

object StartStripePaymentsScreen {

    fun perform(
        fragment: Fragment,
        credentials: PaymentCredentialsEntity,
        initialPaymentMethodId: String? = null
    ) {
        // If the fragment has no context, both setup calls are skipped, but the screen is still
        // launched.
        fragment.context?.let {
            PaymentConfiguration.init(it, fragment.getString(R.string.stripe_publishable_key))
            CustomerSession.initCustomerSession(
                it,
                PaymentCredentialsToEphemeralKeyProvider.mapFrom(credentials),
            )
        }

        // Starting from the fragment sends the result to that fragment and not to its activity.
        PaymentMethodsActivityStarter(fragment).startForResult(
            PaymentMethodsActivityStarter
                .Args
                .Builder()
                .setInitialPaymentMethodId(initialPaymentMethodId)
                .build()
        )
    }

    fun perform(
        activity: Activity,
        credentials: PaymentCredentialsEntity,
        initialPaymentMethodId: String? = null
    ) {
        // Configuration and customer session come before the launch because the Stripe screen
        // reads them when it opens.
        PaymentConfiguration.init(activity, activity.getString(R.string.stripe_publishable_key))
        CustomerSession.initCustomerSession(
            activity,
            PaymentCredentialsToEphemeralKeyProvider.mapFrom(credentials),
        )

        PaymentMethodsActivityStarter(activity).startForResult(
            PaymentMethodsActivityStarter
                .Args
                .Builder()
                .setInitialPaymentMethodId(initialPaymentMethodId)
                .build()
        )
    }
}
