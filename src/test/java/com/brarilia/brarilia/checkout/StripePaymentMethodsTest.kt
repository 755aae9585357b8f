package com.brarilia.brarilia.checkout

import android.app.Application
import com.brarilia.brarilia.checkout.action.StartStripePaymentsScreen
import com.brarilia.brarilia.domain.payment.credentials.entity.PaymentCredentialsEntity
import com.brarilia.brarilia.payment.hostActivity
import com.google.gson.JsonParser
import com.stripe.android.CustomerSession
import com.stripe.android.view.PaymentMethodsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Stripe payment-methods screen opens for the customer of the credentials the backend gave. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StripePaymentMethodsTest {
    @Test
    fun theScreenOpensOnTheCustomersEphemeralKey() {
        val key = JsonParser.parseString("""{"id": "ephkey_1", "secret": "ek_test_1",
            "associated_objects": [{"type": "customer", "id": "cus_42"}]}""")
        val credentials = PaymentCredentialsEntity("cus_42", "seti_1", "ek_test_1",
            com.google.gson.Gson().fromJson(key, Any::class.java))
        val host = hostActivity()

        StartStripePaymentsScreen.perform(host, credentials, "pm_card")

        assertEquals("cus_42", CustomerSession.getInstance().customerId)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(PaymentMethodsActivity::class.java.name, started.intent.component?.className)
    }
}
