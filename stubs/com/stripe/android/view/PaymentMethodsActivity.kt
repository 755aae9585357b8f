// Stand-in for Stripe's payment methods screen (com.stripe:stripe-android, not served): it lists the
// customer's saved payment methods. With no Stripe host to load them from it has none to list, and
// closing it returns no selection (RESULT_CANCELED). Built in code, with no resources of its own.
package com.stripe.android.view

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class PaymentMethodsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@PaymentMethodsActivity).apply { text = "Payment methods" })
            addView(TextView(this@PaymentMethodsActivity).apply { text = "No saved payment methods." })
            addView(Button(this@PaymentMethodsActivity).apply {
                text = "Close"
                setOnClickListener { finish() }
            })
        })
    }

    companion object {
        const val EXTRA_INITIAL_PAYMENT_METHOD_ID = "initial_payment_method_id"
    }
}
