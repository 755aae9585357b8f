// Stand-in for Stripe's PaymentSheet (com.stripe:stripe-android, which no registry serves): the sheet
// where the user enters a payment method, with its configuration and appearance. With no Stripe
// screen or host here, the user enters nothing, so a presented sheet closes Canceled, unless a test
// has set [nextPaymentMethod]: then the sheet asks the app's CreateIntentCallback for an intent for
// that payment method and closes Completed (or Failed, with the app's error). The payment method is
// made, and a setup intent confirmed with it, at the payment API that [API_PROPERTY] names, where
// one is set (the stand-in backend sets it), as the SDK does at Stripe's.
package com.stripe.android.paymentsheet

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.stripe.android.model.PaymentMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class PaymentSheet private constructor(
    private val owner: LifecycleOwner,
    private val resultCallback: PaymentSheetResultCallback,
    private val createIntentCallback: CreateIntentCallback?,
) {
    constructor(
        fragment: Fragment,
        createIntentCallback: CreateIntentCallback,
        paymentSheetResultCallback: PaymentSheetResultCallback,
    ) : this(fragment, paymentSheetResultCallback, createIntentCallback)

    /** The configuration of the last presentation, or null before the first. */
    var lastIntentConfiguration: IntentConfiguration? = null
        private set
    var lastConfiguration: Configuration? = null
        private set

    @JvmOverloads
    fun presentWithIntentConfiguration(intentConfiguration: IntentConfiguration, configuration: Configuration? = null) {
        lastIntentConfiguration = intentConfiguration
        lastConfiguration = configuration
        val paymentMethod = nextPaymentMethod
        nextPaymentMethod = null
        owner.lifecycleScope.launch {
            val result = if (paymentMethod == null) {
                PaymentSheetResult.Canceled
            } else {
                val callback = createIntentCallback
                    ?: throw IllegalStateException("CreateIntentCallback must be set to present with an IntentConfiguration")
                val save = intentConfiguration.mode is IntentConfiguration.Mode.Setup
                // The card entered is made at the payment API (its digits, funding and brand) before the app hears of it.
                runCatching {
                    post("v1/payment_methods", "id" to paymentMethod.id.orEmpty(), "card[last4]" to paymentMethod.card?.last4.orEmpty(),
                        "card[funding]" to paymentMethod.card?.funding.orEmpty(), "card[brand]" to paymentMethod.card?.brand?.code.orEmpty())
                }
                when (val created = callback.onCreateIntent(paymentMethod, save)) {
                    is CreateIntentResult.Success -> if (save) confirmSetup(created.clientSecret, paymentMethod) else PaymentSheetResult.Completed
                    is CreateIntentResult.Failure -> PaymentSheetResult.Failed(created.cause)
                }
            }
            resultCallback.onPaymentSheetResult(result)
        }
    }

    /** Confirms the setup intent of [clientSecret] with [paymentMethod] at the payment API, if one is set. */
    private suspend fun confirmSetup(clientSecret: String, paymentMethod: PaymentMethod): PaymentSheetResult = try {
        val code = post("v1/setup_intents/" + clientSecret.substringBefore("_secret_") + "/confirm",
            "client_secret" to clientSecret, "payment_method" to paymentMethod.id.orEmpty())
        if (code == null || code in 200..299) PaymentSheetResult.Completed
        else PaymentSheetResult.Failed(IllegalStateException("The setup intent was not confirmed ($code)"))
    } catch (e: IOException) {
        PaymentSheetResult.Failed(e)
    }

    /** Posts [fields] as a form to [path] at the payment API: its answer's code, or null where no API is set. */
    private suspend fun post(path: String, vararg fields: Pair<String, String>): Int? {
        val api = System.getProperty(API_PROPERTY) ?: return null
        val form = fields.joinToString("&") { (key, value) -> URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") }
        return withContext(Dispatchers.IO) {
            val connection = URL(api + path).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(form.toByteArray()) }
                connection.responseCode
            } finally {
                connection.disconnect()
            }
        }
    }

    class Builder(private val resultCallback: PaymentSheetResultCallback) {
        private var createIntentCallback: CreateIntentCallback? = null

        fun createIntentCallback(callback: CreateIntentCallback): Builder = apply { createIntentCallback = callback }

        fun build(fragment: Fragment): PaymentSheet = PaymentSheet(fragment, resultCallback, createIntentCallback)

        fun build(activity: ComponentActivity): PaymentSheet = PaymentSheet(activity, resultCallback, createIntentCallback)
    }

    class IntentConfiguration(val mode: Mode) {
        sealed class Mode {
            data class Setup(
                val currency: String? = null,
                val setupFutureUse: SetupFutureUse = SetupFutureUse.OffSession,
            ) : Mode()
        }

        enum class SetupFutureUse { OnSession, OffSession }
    }

    class Configuration private constructor(
        val merchantDisplayName: String,
        val appearance: Appearance,
        val primaryButtonLabel: String?,
    ) {
        class Builder(private val merchantDisplayName: String) {
            private var appearance = Appearance()
            private var primaryButtonLabel: String? = null

            fun appearance(appearance: Appearance): Builder = apply { this.appearance = appearance }

            fun primaryButtonLabel(label: String): Builder = apply { primaryButtonLabel = label }

            fun build(): Configuration = Configuration(merchantDisplayName, appearance, primaryButtonLabel)
        }
    }

    data class Appearance(
        val colorsLight: Colors = Colors.defaultLight,
        val shapes: Shapes = Shapes.default,
        val typography: Typography = Typography.default,
        val primaryButton: PrimaryButton = PrimaryButton(),
    )

    /** ARGB colours of the sheet's parts. */
    data class Colors(
        val primary: Int,
        val surface: Int,
        val component: Int,
        val componentBorder: Int,
        val componentDivider: Int,
        val onComponent: Int,
        val subtitle: Int,
        val placeholderText: Int,
        val onSurface: Int,
        val appBarIcon: Int,
        val error: Int,
    ) {
        companion object {
            @JvmField
            val defaultLight = Colors(
                primary = 0xFF0074D4.toInt(),
                surface = 0xFFFFFFFF.toInt(),
                component = 0xFFFFFFFF.toInt(),
                componentBorder = 0x33787880,
                componentDivider = 0x33787880,
                onComponent = 0xFF000000.toInt(),
                subtitle = 0x993C3C43.toInt(),
                placeholderText = 0x5C3C3C43,
                onSurface = 0xFF000000.toInt(),
                appBarIcon = 0x993C3C43.toInt(),
                error = 0xFFFF2F2F.toInt(),
            )
        }
    }

    data class Shapes(val cornerRadiusDp: Float, val borderStrokeWidthDp: Float) {
        companion object {
            @JvmField
            val default = Shapes(6f, 1f)
        }
    }

    data class Typography(val sizeScaleFactor: Float, val fontResId: Int?) {
        companion object {
            @JvmField
            val default = Typography(1f, null)
        }
    }

    data class PrimaryButton(
        val colorsLight: PrimaryButtonColors? = null,
        val shape: PrimaryButtonShape = PrimaryButtonShape(),
        val typography: PrimaryButtonTypography = PrimaryButtonTypography(),
    )

    /** ARGB colours; null leaves the sheet's own. */
    data class PrimaryButtonColors(val background: Int?, val onBackground: Int, val border: Int)

    data class PrimaryButtonShape(val cornerRadiusDp: Float? = null, val borderStrokeWidthDp: Float? = null)

    data class PrimaryButtonTypography(val fontResId: Int? = null, val fontSizeSp: Float? = null)

    companion object {
        /** The payment API's base URL (ending in "/"), a setting. */
        const val API_PROPERTY = "stripe.api.base"

        /** The payment method the user enters in the next presented sheet; a test sets it. */
        @JvmStatic
        var nextPaymentMethod: PaymentMethod? = null
    }
}
