// Stand-in for Stripe's PaymentMethodsActivityStarter (com.stripe:stripe-android, not served): opens
// the customer's payment methods screen (PaymentMethodsActivity) for a result.
package com.stripe.android.view

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

class PaymentMethodsActivityStarter private constructor(
    private val activity: Activity?,
    private val fragment: Fragment?,
) {
    constructor(activity: Activity) : this(activity, null)
    constructor(fragment: Fragment) : this(null, fragment)

    class Args private constructor(val initialPaymentMethodId: String?) {
        class Builder {
            private var initialPaymentMethodId: String? = null

            fun setInitialPaymentMethodId(id: String?): Builder = apply { initialPaymentMethodId = id }

            fun build(): Args = Args(initialPaymentMethodId)
        }
    }

    @Suppress("DEPRECATION")
    fun startForResult(args: Args) {
        val context = activity ?: fragment?.requireContext() ?: return
        val intent = Intent(context, PaymentMethodsActivity::class.java)
            .putExtra(PaymentMethodsActivity.EXTRA_INITIAL_PAYMENT_METHOD_ID, args.initialPaymentMethodId)
        if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_CODE)
        } else {
            fragment?.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    companion object {
        const val REQUEST_CODE = 6000
    }
}
