/*
 * Shows a fuel stop recommendation sheet during navigation, filled from fragment arguments, and
 * reports the view to analytics once the recommendation is bound. bindRecommendation and
 * updateButtons both run in onViewCreated, then a 30-second timer starts. Every exit (button tap
 * or timeout) goes through dismissSelf, which cancels the timer and asks routeState to close the
 * sheet.
 */
package com.brarilia.brarilia.turnbyturnnavigation.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.databinding.BottomSheetFuelStopRecommendationBinding
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.turnbyturnnavigation.FuelRecommendationDismisser
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteRecommendationUiModel
import com.brarilia.brarilia.turnbyturnnavigation.model.TurnByTurnUiModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.ceil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FuelStopRecommendationFragment : Fragment(), KoinComponent {

    companion object {
        private const val EXTRA_FUEL_RECOMMENDATION = "fuel-recommendation"
        private const val EXTRA_TRUCK_STOP_NAME = "truck-stop-name"
        private const val EXTRA_ROUTE_PREVIEW = "route-preview"
        private const val EXTRA_CURRENT_REMAINING_MINUTES = "current-remaining-minutes"
        private const val EXTRA_TRUCK_STOP_PRICE = "truck-stop-price"
        private const val DISMISS_DELAY_MILLIS = 30_000L
    }

    /**
     * Read only in onViewCreated, so set it before the view is created. When true, the sheet gets
     * the added-to-route title, no savings and a single confirm button.
     */
    var isAddedToRoute: Boolean = false
    /**
     * Receives the add-stop and dismiss requests. When null, taps and the timeout only cancel the
     * timer.
     */
    var routeState: FuelRecommendationDismisser? = null
    private var viewBinding: BottomSheetFuelStopRecommendationBinding by com.facebook.appevents.codeless.i.i0(this)
    private val analyticsViewModel by inject<AnalyticsManager>()
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Pending timeout. It becomes null once cancelled, so later clearDismissTimer calls do
     * nothing.
     */
    private var dismissRunnable: Runnable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = BottomSheetFuelStopRecommendationBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Cancels the timeout so it cannot fire a dismissal after the view is gone.
        clearDismissTimer()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindRecommendation()
        updateButtons()

        // Starts after binding. A sheet left untouched for DISMISS_DELAY_MILLIS closes the same
        // way a button tap does.
        dismissRunnable = Runnable { dismissSelf() }.also {
            handler.postDelayed(it, DISMISS_DELAY_MILLIS)
        }
    }

    private fun bindRecommendation() {
        // Nothing to show without a recommendation
        val recommendation =
            arguments?.getParcelable<RouteRecommendationUiModel>(EXTRA_FUEL_RECOMMENDATION)
                ?: return

        val preview = arguments?.getParcelable<TurnByTurnUiModel>(EXTRA_ROUTE_PREVIEW)
        // getDouble returns 0.0 when the key is missing, and takeIf turns that or a negative value
        // into null. A null here makes the detour 0.
        val currentMinutes = arguments?.getDouble(EXTRA_CURRENT_REMAINING_MINUTES, 0.0)
            ?.takeIf { it > 0.0 }
        // Extra minutes of the route through the stop compared to the current remaining time
        val remainingTime = currentMinutes?.let { current ->
            preview?.fastestRoute?.duration?.value
                ?.takeIf { it > 0.0 }
                ?.let { routeMinutes ->
                    (ceil(routeMinutes - current).toInt()).coerceAtLeast(0)
                }
        } ?: 0

        // The detour shows in minutes only above 5. A 47.2-minute route with 40 minutes left gives
        // ceil(7.2) = 8, so "additional minutes" is shown. A 42-minute route gives 2, and a
        // 30-minute route gives -10, which is coerced to 0. Both of these show the quick-detour
        // text.
        viewBinding.apply {
            // Set the detour description for route
            textQuickDetour.text = remainingTime
                .takeIf { it > 5 }
                ?.let {
                    getString(R.string.title_additional_minutes, it)
                } ?: getString(R.string.title_quick_detour)
            // Set the stop name
            val stopName = arguments?.getString(EXTRA_TRUCK_STOP_NAME)
                ?: getString(R.string.title_fuel_stop)
            textStopName.text = stopName
            textRecommendationTitle.text = if (isAddedToRoute) {
                getString(R.string.title_fuel_stop_added_to_route)
            } else {
                getString(R.string.title_best_fuel_stop_on_route)
            }
            // A missing price reads as 0.0 and is dropped, which hides the savings text.
            val diesel = arguments?.getDouble(EXTRA_TRUCK_STOP_PRICE)?.takeIf { it > 0.0 }
            val savings = if (isAddedToRoute) null else diesel

            if (savings != null) {
                textSavings.setVisible()
                // Going through the string keeps the decimal digits the double prints. For
                // example, 3.455 rounds HALF_UP to "3.46" instead of using the double's binary
                // expansion.
                textSavings.text = BigDecimal(savings.toString()).setScale(2, RoundingMode.HALF_UP).toString()
            } else {
                textSavings.setGone()
            }

            // Uses the first leg's distance text, or an empty string when the preview, route or
            // legs are missing.
            val distance = preview?.fastestRoute?.legs
                ?.firstOrNull()
                ?.distance
                ?.text
                .orEmpty()
            // Track analytics
            analyticsViewModel.trackEvent(TooltipEvent(
                null,
                "Viewed navigation fuel code recommendation",
                mapOf(
                    "truck stop name" to stopName,
                    "distance" to distance
                )
            ))
        }
    }

    private fun updateButtons() {
        viewBinding.apply {
            // Once the stop is on the route, the add button only confirms and closes the sheet.
            if (isAddedToRoute) {
                // Turn the 'add' button into the confirm action and hide the dismiss button
                btnDismiss.setGone()
                btnAddStop.text = getString(R.string.action_got_it)
                btnAddStop.setThrottledClick {
                    dismissSelf()
                }
            } else {
                // Unhide dismiss button
                btnDismiss.setVisible()
                btnAddStop.text = getString(R.string.add_stop)

                btnDismiss.setThrottledClick {
                    dismissSelf()
                }

                btnAddStop.setThrottledClick {
                    // The stop is added before the dismissal request.
                    routeState?.addFuelStopToRoute()
                    dismissSelf()
                }
            }
        }
    }

    private fun dismissSelf() {
        // Cancelling first stops the pending timeout from sending a second dismissal after a
        // manual one.
        clearDismissTimer()
        routeState?.dismissFuelRecommendation(animate = true)
    }

    private fun clearDismissTimer() {
        dismissRunnable?.let {
            handler.removeCallbacks(it)
            dismissRunnable = null
        }
    }
}
