/*
 * Hosts the onboarding region picker, which switches between a chooser list and a details view
 * with the region's truck stops. When the view is created, it tints the status bar white with a
 * light theme, sets up both lists and the view-model observers, starts in the chooser state and
 * fills the chooser adapter from the view model's region list. The three adapters are created
 * lazily and kept for the fragment's lifetime. The sign-up flag from the arguments is available
 * through shouldRedirectToSignUp.
 */
package com.brarilia.brarilia.onboarding.regions.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.onboarding.regions.adapter.PageIndicatorAdapter
import com.brarilia.brarilia.onboarding.regions.adapter.RegionDetailsAdapter
import com.brarilia.brarilia.onboarding.regions.adapter.RegionsSelectorAdapter
import com.brarilia.brarilia.onboarding.regions.adapter.model.RegionDetailItem
import com.brarilia.brarilia.onboarding.regions.fragment.extensions.showState
import com.brarilia.brarilia.onboarding.regions.fragment.extensions.setupObservers
import com.brarilia.brarilia.onboarding.regions.fragment.extensions.setupRegionTruckStopList
import com.brarilia.brarilia.onboarding.regions.fragment.extensions.setupRegionChooserList
import com.brarilia.brarilia.onboarding.regions.viewmodel.RegionsSelectorViewModel
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class RegionsSelectorFragment : Fragment() {

    companion object {
        private const val SHOW_SIGN_UP = "show-sign-up"

        /**
         * showSignUp defaults to false. It is stored in the arguments and read back by
         * shouldRedirectToSignUp.
         */
        fun newInstance(showSignUp: Boolean = false): RegionsSelectorFragment {
            val fragment = RegionsSelectorFragment()
            fragment.arguments = Bundle().apply { putBoolean(SHOW_SIGN_UP, showSignUp) }
            return fragment
        }
    }

    /**
     * The two screens this fragment can show. showState switches between them.
     */
    internal sealed class State {
        object ShowingChooser: State()
        object ShowingDetails: State()
    }

    internal val viewModel by viewModel<RegionsSelectorViewModel>()
    /**
     * Null until a region is chosen.
     */
    internal var selectedRegion: RegionDetailItem? = null
    /**
     * Each adapter is built on first access and lives as long as this fragment instance, not only
     * as long as its view.
     */
    internal val regionsChooserAdapter by lazy { RegionsSelectorAdapter() }
    internal val regionsDetailsAdapter by lazy { RegionDetailsAdapter() }
    internal val pageIndicatorAdapter by lazy { PageIndicatorAdapter() }
    val analyticsManager: AnalyticsManager by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding_regions_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changeStatusBarColorWithLightTheme(ContextCompat.getColor(view.context, R.color.white))
        setupRegionChooserList()
        setupRegionTruckStopList()
        setupObservers()
        // Every newly created view starts in the chooser state, whatever was showing before.
        showState(State.ShowingChooser)
        regionsChooserAdapter.setContent(viewModel.regionContentList)
    }

    internal fun shouldRedirectToSignUp(): Boolean {
        // Returns false when there are no arguments, and also when the key is missing, because
        // getBoolean then returns false.
        return arguments?.getBoolean(SHOW_SIGN_UP) ?: false
    }
}
