/*
 * Builds a Stripe payment sheet from a fragment and shows it in setup mode, so a payment method is
 * saved for on-session use rather than charged. createPaymentSheet must run first, on a fragment
 * that implements both the result and create-intent callbacks. configurePaymentSheet then styles
 * the sheet from app resources and presents it.
 */
package com.brarilia.brarilia.stripe.extension

import android.content.Context
import androidx.fragment.app.Fragment
import com.brarilia.brarilia.R
import com.stripe.android.paymentsheet.CreateIntentCallback
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResultCallback

/**
 * These casts throw ClassCastException if the fragment does not implement both
 * PaymentSheetResultCallback and CreateIntentCallback.
 */
fun Fragment.createPaymentSheet(): PaymentSheet =
    PaymentSheet.Builder(this as PaymentSheetResultCallback)
        .createIntentCallback(this as CreateIntentCallback)
        .build(this)

fun PaymentSheet.configurePaymentSheet(context: Context) {
    // Setup mode with OnSession future use charges no amount; it saves the method for later use
    // while the customer is present.
    val intentConfig = PaymentSheet.IntentConfiguration(
        mode = PaymentSheet.IntentConfiguration.Mode.Setup(
            setupFutureUse = PaymentSheet.IntentConfiguration.SetupFutureUse.OnSession
        )
    )

    // Only the light colour scheme is overridden here, and the merchant name comes from string
    // resources.
    val config = PaymentSheet.Configuration.Builder(context.getString(R.string.merchant_name))
        .appearance(
            PaymentSheet.Appearance(
                colorsLight = PaymentSheet.Colors.defaultLight.copy(
                    primary = context.getColor(R.color.colors_content_brand_primary),
                    componentBorder = context.getColor(R.color.colors_border_default_secondary),
                    componentDivider = context.getColor(R.color.colors_border_default_secondary),
                    subtitle = context.getColor(R.color.colors_content_default_secondary),
                    placeholderText = context.getColor(R.color.colors_content_default_tertiary)
                ),
                primaryButton = PaymentSheet.PrimaryButton(
                    colorsLight = PaymentSheet.PrimaryButtonColors(
                        context.getColor(R.color.colors_background_brand_secondary),
                        context.getColor(R.color.colors_content_brand_contrast),
                        context.getColor(R.color.colors_background_brand_secondary)
                    ),
                    shape = PaymentSheet.PrimaryButtonShape(38f),
                    typography = PaymentSheet.PrimaryButtonTypography(R.font.open_sans_bold)
                ),
                shapes = PaymentSheet.Shapes(4f, 0.5f),
                typography = PaymentSheet.Typography.default
                    .copy(fontResId = R.font.open_sans_semi_bold)
            )
        )
        .primaryButtonLabel(context.getString(R.string.action_add))
        .build()

    // Each call both configures the sheet and shows it right away.
    presentWithIntentConfiguration(
        intentConfiguration = intentConfig,
        configuration = config
    )
}
