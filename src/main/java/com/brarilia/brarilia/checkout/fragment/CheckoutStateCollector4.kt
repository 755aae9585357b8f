/*
 * Runs one of five checkout steps, chosen by an integer variant, inside a suspend function.
 * Variant 0 sends location handling to runWhenLocationEnabled, shows a location-required dialog at
 * most once, or continues without location. Variants 1 and 2 pass a reservation banner flag flow
 * with a CheckoutVisibilityLambda to s1.i. Variant 3 and every other value choose between the
 * slide button and the fuel code button by the experiment variant.
 */
package com.brarilia.brarilia.checkout.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.domain.experiments.entity.FuelCodeButtonVariantEntity
import com.brarilia.brarilia.extensions.arePermissionsForLocationGranted
import com.brarilia.brarilia.extensions.runWhenLocationEnabled
import com.brarilia.brarilia.location.dialog.MapLocationRequiredDialog
import com.brarilia.brarilia.location.dialog.Source
import kotlinx.coroutines.launch
import unnamed.FunctionAdapter

/**
 * Runs one of the checkout screen's steps, picked by [variant]: the location check,
 * the reservation banners or the fuel code button state.
 */
class CheckoutStateCollector4(
    private val fragment: PaymentFlowFragment,
    private val variant: Int
) {
    /**
     * Negative values and values above 3 all take the else branch, so no variant number is
     * rejected.
     */
    suspend fun collect() {
        when (variant) {
            0 -> {
                // When location is not required, the step calls continueWithoutLocation and skips
                // both the permission check and the dialog.
                if (fragment.checkoutViewModel.isLocationRequired()) {
                    val action = CheckoutFragmentActions(fragment, 17)
                    val secondaryAction = CheckoutFragmentActions(fragment, 18)
                    // With permissions granted, actions 17 and 18 each get their own adapter
                    // before being handed to runWhenLocationEnabled.
                    if (fragment.arePermissionsForLocationGranted()) {
                        fragment.runWhenLocationEnabled(FunctionAdapter(9, action),
                            androidx.compose.foundation.gestures.t(4, secondaryAction)
                        )
                    } else if (!com.facebook.appevents.codeless.i.D(fragment) && fragment.mapLocationRequiredDialog == null) {
                        // Reached only when D returns false for the fragment and no dialog is
                        // stored yet. The dialog is stored in mapLocationRequiredDialog before
                        // show, so a second run while it exists does not add a duplicate.
                        val dialog = MapLocationRequiredDialog()
                        dialog.arguments = Bundle().apply {
                            putParcelable("source", Source.Checkout)
                        }
                        fragment.mapLocationRequiredDialog = dialog
                        dialog.show(fragment.childFragmentManager, "MapLocationRequiredDialog")
                    }
                } else {
                    fragment.checkoutViewModel.continueWithoutLocation()
                }
            }

            // Variants 1 and 2 differ only in which banner flag they read and in the index given
            // to CheckoutVisibilityLambda.
            1 -> kotlinx.coroutines.flow.s1.i(
                fragment.checkoutViewModel.useCases.reservationBanners.shouldShowReservationContactSupportBanner(),
                CheckoutVisibilityLambda(fragment, null, 0)
            )

            2 -> kotlinx.coroutines.flow.s1.i(
                fragment.checkoutViewModel.useCases.reservationBanners.shouldShowReservationTwoFaBanner(),
                CheckoutVisibilityLambda(fragment, null, 1)
            )

            // For the Control variant, calls e(true, true) on the slide button; any other
            // experiment variant instead passes the fuel code button to n.
            3 -> {
                if (fragment.checkoutViewModel.fuelCodeButtonVariant() is FuelCodeButtonVariantEntity.Control) {
                    fragment.binding.checkoutCompose.buttonBrariliaPay.e(true, true)
                } else {
                    org.chromium.support_lib_boundary.util.a.n(fragment.binding.checkoutCompose.buttonGetFuelCode)
                }
            }

            else -> {
                // Same choice as variant 3, but e gets false as its first argument.
                if (fragment.checkoutViewModel.fuelCodeButtonVariant() is FuelCodeButtonVariantEntity.Control) {
                    val slideButton = fragment.binding.checkoutCompose.buttonBrariliaPay
                    slideButton.e(false, true)

                    // fadeIn is launched in the fragment's lifecycle scope, so collect returns
                    // without waiting for it and the fade is cancelled along with that scope.
                    fragment.lifecycleScope.launch {
                        slideButton.fadeIn()
                    }
                } else {
                    org.chromium.support_lib_boundary.util.a.n(fragment.binding.checkoutCompose.buttonGetFuelCode)
                }
            }
        }
    }
}
