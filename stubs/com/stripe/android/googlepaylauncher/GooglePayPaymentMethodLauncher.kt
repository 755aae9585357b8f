// Stand-in for Stripe's GooglePayPaymentMethodLauncher (com.stripe:stripe-android, not served): asks
// Google Pay (play-services-wallet's PaymentsClient, whose stand-in is not ready unless a test says
// so) whether the device can pay, and presents the Google Pay sheet for a payment method. With no
// Google Pay sheet here, a presentation ends Canceled unless a test has set [nextResult]; without
// readiness it fails, as in the SDK.
package com.stripe.android.googlepaylauncher

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.stripe.android.model.PaymentMethod
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONObject

class GooglePayPaymentMethodLauncher(
    fragment: Fragment,
    val config: Config,
    private val readyCallback: ReadyCallback,
    private val resultCallback: ResultCallback,
) {
    class Config(
        val environment: GooglePayEnvironment,
        val merchantCountryCode: String,
        val merchantName: String,
    )

    sealed class Result {
        data class Completed(val paymentMethod: PaymentMethod) : Result()
        data class Failed(val error: Throwable, val errorCode: Int) : Result()
        object Canceled : Result()
    }

    fun interface ReadyCallback {
        fun onReady(isReady: Boolean)
    }

    fun interface ResultCallback {
        fun onResult(result: Result)
    }

    var isReady: Boolean = false
        private set

    init {
        fragment.lifecycleScope.launch {
            val options = Wallet.WalletOptions.Builder().setEnvironment(config.environment.value).build()
            val client = Wallet.getPaymentsClient(fragment.requireContext(), options)
            val request = JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0)
                .put("allowedPaymentMethods", JSONArray().put(JSONObject().put("type", "CARD")))
            isReady = runCatching { client.isReadyToPay(IsReadyToPayRequest.fromJson(request.toString())).await() }
                .getOrDefault(false)
            readyCallback.onReady(isReady)
        }
    }

    /** [amount] in the currency's smallest unit; 0 only makes a payment method. */
    fun present(currencyCode: String, amount: Long) {
        val result = when {
            !isReady -> Result.Failed(IllegalStateException("present() may only be called when Google Pay is available on this device."), INTERNAL_ERROR)
            else -> nextResult ?: Result.Canceled
        }
        nextResult = null
        Handler(Looper.getMainLooper()).post { resultCallback.onResult(result) }
    }

    companion object {
        const val INTERNAL_ERROR = 1

        /** How the next Google Pay sheet ends; a test sets it. */
        @JvmStatic
        var nextResult: Result? = null
    }
}
