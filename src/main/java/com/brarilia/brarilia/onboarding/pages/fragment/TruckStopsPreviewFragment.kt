/*
 * Shows an onboarding page that previews nearby truck stops with featured prices, plus a carousel
 * of savings testimonials, or skips ahead when there is too little to show. On view creation the
 * fragment registers observers on the view model's two LiveData streams and wires the continue
 * button. It then asks for the device's current location, and a found location starts both loads
 * on the IO dispatcher; their results come back through those observers. A null location, a failed
 * lookup, an Empty preview or fewer than two featured stops each move on through the listener's
 * navigateToNextPage.
 */
package com.brarilia.brarilia.onboarding.pages.fragment

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.LessStops
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.dashboard.adapter.MultiViewTypeAdapter
import com.brarilia.brarilia.databinding.FragmentTruckStopsPreviewBinding
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setOnClick
import com.brarilia.brarilia.onboarding.OnBoardingActivity
import com.brarilia.brarilia.onboarding.model.SavingsTestimonialsState
import com.brarilia.brarilia.onboarding.model.TruckStopPreviewState
import com.brarilia.brarilia.onboarding.pages.adapter.PageAdapterTypes
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnboardingPagesViewModelC
import com.brarilia.brarilia.onboarding.view.TruckStopPreviewView
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TruckStopsPreviewFragment : TransitionFragment() {

    /**
     * Target for skipping or continuing; every use casts it to OnBoardingActivity with a safe
     * call, so while it is null those navigations do nothing.
     */
    var listener: PageNavigator? = null

    private val viewModel: OnboardingPagesViewModelC by viewModel()
    private val analyticsLogger: AnalyticsManager by inject()

    /**
     * Assigned in onCreateView and read by every observer and listener below, so it must be set
     * before onViewCreated runs.
     */
    internal var viewBinding: FragmentTruckStopsPreviewBinding by
        com.facebook.appevents.codeless.i.i0(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        viewBinding = FragmentTruckStopsPreviewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed and
        // viewBinding is not touched after that.
        viewModel.truckStopPreview.observe(viewLifecycleOwner) { state ->
            when (state) {
                // With nothing to preview, the loading view is hidden, the page is skipped and a
                // LessStops event records a count of zero.
                TruckStopPreviewState.Empty -> {
                    viewBinding.viewLoading.visibility = View.GONE
                    (listener as OnBoardingActivity?)?.navigateToNextPage()
                    analyticsLogger.track(GenericEvent(0, LessStops.lessStops))
                }

                is TruckStopPreviewState.Shown -> {
                    viewBinding.viewLoading.visibility = View.GONE
                    val truckStopsPreviewList = state.data

                    with(analyticsLogger) {
                        truckStopsPreviewList
                            .filter {
                                // Only non-null stops with featuredPrice count as priced; the same
                                // predicate is applied again below, so the tracked count matches
                                // the stops that can become cards.
                                it != null && it.featuredPrice
                            }
                            .apply {
                                // Fewer than two priced stops skips the page. Example: 5 stops
                                // with 1 featured tracks GenericEvent(1, ...) and navigates; 5
                                // stops with 4 featured logs priced 4 and total 5, then shows 3
                                // cards.
                                if (this.size < 2) {
                                    track(GenericEvent(this.size, LessStops.lessStops))
                                    (listener as OnBoardingActivity?)?.navigateToNextPage()
                                } else {
                                    track(TooltipEvent(
                                        1,
                                        null,
                                        "View prices preview screen",
                                        hashMapOf(
                                            "preview type" to "List",
                                            "priced stop count" to this.size,
                                            "total stop count" to truckStopsPreviewList.size
                                        )
                                    ))

                                    // Clears cards from an earlier emission so a repeated Shown
                                    // state does not stack duplicate rows.
                                    viewBinding.truckStopsContainer.removeAllViews()
                                    // At most the first three priced stops become cards, in list
                                    // order; filterNotNull only narrows the element type, since
                                    // nulls were already dropped.
                                    truckStopsPreviewList
                                        .filter {
                                            it != null && it.featuredPrice
                                        }
                                        .take(3)
                                        .filterNotNull()
                                        .forEach { truckStopsPreviewModel ->
                                            TruckStopPreviewView(requireContext()).also { truckStopPreviewView ->
                                                viewBinding.truckStopsContainer.addView(truckStopPreviewView)
                                                truckStopPreviewView.binding.apply {
                                                    truckStopName.text = truckStopsPreviewModel.name
                                                    truckStopLocation.text = truckStopsPreviewModel.locationText
                                                    // A null discount is passed to title_gal_off as an
                                                    // empty string rather than the text "null".
                                                    truckStopDiscount.text =
                                                        truckStopPreviewView.getFormattedString(
                                                            R.string.title_gal_off,
                                                            truckStopsPreviewModel.discount.orEmpty()
                                                        )
                                                    // A null price shows "--". Otherwise the value goes
                                                    // through a US-locale number format with grouping
                                                    // and at most three fraction digits: 3.4567 becomes
                                                    // "3.457" and 1234.5 becomes "1,234.5". The fixed
                                                    // locale keeps a dot as the decimal separator on any
                                                    // device.
                                                    truckStopPrice.text =
                                                        (truckStopsPreviewModel.driverPrice
                                                            ?.toDouble()
                                                            ?.let { price ->
                                                                val locale = Locale.US
                                                                val format = NumberFormat.getInstance(locale) as DecimalFormat
                                                                format.isParseBigDecimal = true
                                                                format.format(price)
                                                            }
                                                            ?: "--")
                                                    _COROUTINE.a.J(
                                                        truckStopImage,
                                                        truckStopsPreviewModel.smallBrandedPinUrl
                                                    )
                                                }
                                            }
                                        }
                                }
                            }
                    }
                }
            }
        }

        viewModel.savingsTestimonials.observe(viewLifecycleOwner) { state ->
            val adapterSavinsTestomonials = MultiViewTypeAdapter(PageAdapterTypes.FOOTER_TYPE, 1)
            when (state) {
                SavingsTestimonialsState.Empty -> {
                    adapterSavinsTestomonials.submitList(emptyList())
                }

                is SavingsTestimonialsState.Shown -> {
                    // Any existing SnapHelper is detached first because RecyclerView throws
                    // IllegalStateException when a snap helper is attached while an
                    // onFlingListener is already set, which would crash on the second Shown
                    // emission.
                    with(adapterSavinsTestomonials) {
                        (viewBinding.carousalRecyclerView.onFlingListener as? SnapHelper)
                            ?.attachToRecyclerView(null)
                        PagerSnapHelper().attachToRecyclerView(
                            viewBinding.carousalRecyclerView.apply {
                                // A horizontal, non-reversed layout combined with PagerSnapHelper
                                // makes each swipe settle on a single testimonial.
                                layoutManager =
                                    LinearLayoutManager(
                                        context,
                                        RecyclerView.HORIZONTAL,
                                        false
                                    )
                            }.apply {
                                adapter = adapterSavinsTestomonials
                            }
                        )

                        // Null entries are removed before the list reaches the adapter.
                        submitList(state.data.filterNotNull())
                    }
                }
            }
        }

        // The continue button advances at any time, even while loading is still visible.
        viewBinding.buttonContinue.setOnClick {
            (listener as OnBoardingActivity?)?.navigateToNextPage()
        }

        // A one-shot high-accuracy fix; Play services task listeners added without an executor run
        // on the main thread, so the view model and navigation calls below happen there.
        LocationServices.getFusedLocationProviderClient(requireContext())
            .getCurrentLocation(
                LocationRequest.PRIORITY_HIGH_ACCURACY,
                CancellationTokenSource().token
            )
            .addOnSuccessListener { location: Location? ->
                if (location != null) {

                    viewModel.apply {
                        // Each load is registered by name through launchJob and runs on
                        // Dispatchers.IO inside viewModelScope, so it is tied to the view model
                        // rather than to this view; results reach the UI only through the
                        // observers above.
                        launchJob(
                            "searchTruckStopsPreview",
                            viewModelScope.launch(Dispatchers.IO) {
                                loadTruckStopPreview(location)
                            }
                        )
                    }
                    // Testimonials are requested only once a location exists, even though
                    // loadSavingsTestimonials takes no location argument.
                    viewModel.apply {
                        launchJob(
                            "getSavingsTestimonials",
                            viewModelScope.launch(Dispatchers.IO) {
                                loadSavingsTestimonials()
                            }
                        )
                    }
                } else {
                    (listener as OnBoardingActivity?)?.navigateToNextPage()
                }
            }
            .addOnFailureListener {
                (listener as OnBoardingActivity?)?.navigateToNextPage()
            }
    }

    companion object
}
