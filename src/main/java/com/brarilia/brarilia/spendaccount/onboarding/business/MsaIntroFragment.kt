/*
 * Shows the landing screen of the application flow: a get-started button above a pager of landing
 * pages. onViewCreated builds a list of one default page model, which is used by the pager
 * adapter, the page-change callback and the indicator check. onResume logs a landing-page view
 * event and sets the status bar colour each time the screen returns. With a single page model, the
 * page indicator stays hidden.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewMsaLandingPage
import com.brarilia.brarilia.base.fragment.BaseFragment3
import com.brarilia.brarilia.dashboard.adapter.DashboardPagerAdapter
import com.brarilia.brarilia.databinding.FragmentMsaApplicationIntroBinding
import com.brarilia.brarilia.domain.msa.model.MsaLandingPageUiModel
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import org.koin.android.ext.android.inject

class MsaIntroFragment : BaseFragment3() {

    var binding: FragmentMsaApplicationIntroBinding by i.i0(this)

    val analyticsLogger by inject<AnalyticsManager>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val root = inflater.inflate(
            R.layout.fragment_msa_application_intro,
            container,
            false
        )

        binding = FragmentMsaApplicationIntroBinding.bind(root)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        analyticsLogger.track(ViewMsaLandingPage.INSTANCE)

        context?.apply {
            this@MsaIntroFragment.changeStatusBarColorWithLightTheme(getColor(R.color.colors_background_default_primary))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The debounced click calls invoke on an invoker built with this fragment and 2.
        binding.sectionMsaWelcome.buttonGetStarted.setDebouncedClick(ActionInvoker(this, 2)::invoke)

        // Holds one element, so the size check below takes its else branch.
        val pageModels = listOf(
            MsaLandingPageUiModel()
        )

        // The adapter is tied to the host activity, not to this fragment.
        val pagerAdapter = DashboardPagerAdapter(
            fa = this@MsaIntroFragment.requireActivity(),
            cards = pageModels
        )

        with(binding.sectionMsaWelcome) {

            val pager = viewPager
            val indicator = pageIndicator
            viewPager.adapter = pagerAdapter
            // Keeps one page on each side of the current page created while offscreen.
            viewPager.offscreenPageLimit = 1
            // The callback receives the same list the adapter shows, so page positions match list
            // indices.
            pager.registerOnPageChangeCallback(
                MsaIntroPageChangeCallback(
                    this@MsaIntroFragment,
                    pageModels
                )
            )
            // The page indicator is only shown when there is more than one page
            if (pageModels.size > 1) {
                indicator.setVisible()
                // Links the tab layout to the pager; the empty configurer leaves the tabs without
                // text or icons.
                TabLayoutMediator(indicator, pager) { _, _ -> }.attach()
            } else
                indicator.setGone()
        }
    }
}
