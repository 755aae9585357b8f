/*
 * Dispatches the truck stop details screen's no-argument callbacks on an integer selector, each
 * branch acting on the activity or its view model. The branches close the screen, start support,
 * refresh, dismiss banners, launch jobs, or open other screens and dialogs. The Any return lets
 * one branch hand back a value: selector 12 returns a configured adapter, while the others return
 * Unit, either directly or through startActivity and show. Selectors 0 through 13 are matched
 * exactly, and any other value shows lessIftaPriceDialog.
 */
package com.brarilia.brarilia.truckstop

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.DismissContactSupportWarningBannerEvent
import com.brarilia.brarilia.analytics.DismissRealTwoFaWarningBannerEvent
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.parking.ParkingInfoActivity
import com.brarilia.brarilia.truckstop.adapter.ProductDiffAdapter
import com.brarilia.brarilia.truckstop.fragment.TruckSafeNavigationDialogFragment
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.closeContactSupport
import com.brarilia.brarilia.truckstop.viewmodel.closeTwoFaBanner
import com.brarilia.brarilia.truckstop.viewmodel.loadBonusStatus
import com.brarilia.brarilia.truckstop.viewmodel.registerGetFuelCode
import com.brarilia.brarilia.twofaverification.TwoFaInfoIntents
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType
import com.brarilia.brarilia.checkout.event.CheckoutCloseEvent
import com.brarilia.brarilia.checkout.event.CheckoutCompletedEvent
import com.brarilia.brarilia.dashboard.fragment.FleetDiscountBoosterDialog
import com.brarilia.brarilia.extensions.finishFromContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TruckStopDetailsCallback(
    val activity: TruckStopDetailsActivity,
    val selector: Int
) : () -> Any {

    override fun invoke(): Any {
        when (selector) {
            0 -> {
                activity.finishFromContext()
                return Unit
            }
            1 -> {
                // The support launch runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed first.
                activity.lifecycleScope.launch { TruckStopSupportLauncher(activity).launch() }
                return Unit
            }
            2 -> {
                activity.updateTruckStop()
                return Unit
            }
            3 -> {
                activity.analytics.track(DismissContactSupportWarningBannerEvent("truck stop details"))
                // Analytics are tracked before the request starts. Selector 4 starts the same
                // request without tracking.
                activity.viewModel.viewModelScope.launch { activity.viewModel.closeContactSupport() }
                return Unit
            }
            4 -> {
                // Unlike selector 3, no analytics is tracked here, and the close request is
                // launched before the screen is finished.
                activity.viewModel.viewModelScope.launch { activity.viewModel.closeContactSupport() }
                activity.finishFromContext()
                return Unit
            }
            5 -> {
                activity.analytics.track(DismissRealTwoFaWarningBannerEvent("truck stop details"))
                activity.viewModel.viewModelScope.launch { activity.viewModel.closeTwoFaBanner() }
                return Unit
            }
            6 -> return activity.startActivity(
                TwoFaInfoIntents.createIntent(
                    activity,
                    "truck stop details",
                    TwoFaBlockType.SOFT_BLOCK
                )
            )
            7 -> {
                // Two separate jobs under distinct keys, both on IO, load session state and
                // register the get-fuel code. They are launched in this order, but nothing makes
                // the second wait for the first.
                activity.viewModel.launchJob("get-session-state", activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                    activity.viewModel.loadSessionState()
                })
                activity.viewModel.launchJob("register-get-fuel-code", activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                    registerGetFuelCode(activity.viewModel)
                })
                return Unit
            }
            8 -> {
                activity.viewModel.launchJob("parking-update-login-check", activity.viewModel.viewModelScope.launch(Dispatchers.IO) { activity.viewModel.loadBonusStatus() })
                return Unit
            }
            9 -> {
                // Without a loaded truck stop this branch does nothing. Otherwise the parking
                // screen gets the stop's id and name as extras.
                val truckStop = activity.viewModel.truckStop
                if (truckStop != null) {
                    val intent = Intent(activity, ParkingInfoActivity::class.java)
                    intent.putExtra("truck-stop-id", truckStop.entity.id)
                    intent.putExtra("truck-stop-name", truckStop.name)
                    return activity.startActivity(intent)
                }
                return Unit
            }
            10 -> return FleetDiscountBoosterDialog().show(activity.supportFragmentManager, "FleetDiscountBoosterDialog")
            11 -> {
                // The checkout-completed event is posted before the screen finishes.
                CheckoutCloseEvent.INSTANCE.postEvent(CheckoutCompletedEvent)
                return activity.finish()
            }
            // The adapter's listener routes item taps to branch 13 of the observer.
            12 -> return ProductDiffAdapter().apply { listener = TruckStopDetailsObserver(activity, 13) }
            13 -> {
                activity.analytics.track(GenericEvent(AnalyticEvent.TapTruckRouteButton.Source.TruckStopDetails))
                // The stop is read from the truck-stop extra that
                // TruckStopDetailsIntents.createIntent puts. If the extra is missing, only the
                // analytics event is tracked and no dialog is shown.
                val truckStop = activity.intent?.extras?.getParcelable<TruckStopMinimalUiModel>("truck-stop")
                if (truckStop != null) {
                    TruckSafeNavigationDialogFragment().apply {
                        arguments = Bundle().apply { putParcelable("truck-stop", truckStop) }
                    }.show(activity.supportFragmentManager, "TruckSafeNavigationDialog")
                }
                return Unit
            }
            else -> return activity.lessIftaPriceDialog.value.showNow(activity.supportFragmentManager, "LessIftaPriceDialog")
        }
    }
}
