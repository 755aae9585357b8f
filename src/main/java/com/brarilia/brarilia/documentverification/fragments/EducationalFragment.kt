/*
 * Shows an educational page whose continue button follows the graph's continue action. An
 * analytics event is tracked on every resume, and back presses pop this page off the navigation
 * back stack.
 */
package com.brarilia.brarilia.documentverification.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.EducationalAnalyticsEvent
import com.brarilia.brarilia.base.fragment.NavigationFragment
import com.brarilia.brarilia.databinding.FragmentEducationalBinding
import com.brarilia.brarilia.extensions.widget.setOnClickAction
import org.koin.android.ext.android.inject

class EducationalFragment : NavigationFragment() {

    private var binding: FragmentEducationalBinding by com.amplitude.android.internal.webview.a.Z(this)
    private val analyticsTracker : AnalyticsTracker by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEducationalBinding.inflate(inflater, container, false)
        binding.buttonContinue.setOnClickAction {
            findNavController().navigate(EducationalFragmentDirections.actionContinue())
        }
        return binding.root
    }

    override fun onResume() {
        // This runs on every resume, so a return from the next page or from the background counts
        // again.
        analyticsTracker.track(EducationalAnalyticsEvent.NAVIGATED_TO_EDUCATIONAL)
        super.onResume()
    }

    /**
     * This replaces the back handling inherited from NavigationFragment. If this page is the only
     * entry, popBackStack returns false and that result is ignored.
     */
    override fun handleBackPressed() {
        run {
            findNavController().popBackStack()
        }
    }

    companion object
}
