/*
 * Shows a page whose continue button opens the educational page. An analytics event is tracked
 * when the view is created, and the hosting activity's insets are set up at the same time.
 */
package com.brarilia.brarilia.documentverification.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.VerifyDocumentAnalyticsEvent
import com.brarilia.brarilia.base.fragment.NavigationFragment
import com.brarilia.brarilia.databinding.FragmentVerifyDocumentBinding
import com.brarilia.brarilia.extensions.setupInsets
import com.brarilia.brarilia.extensions.widget.setOnClickAction
import org.koin.android.ext.android.inject

class VerifyDocumentFragment : NavigationFragment() {

    private var binding: FragmentVerifyDocumentBinding by com.amplitude.android.internal.webview.a.Z(this)
    private val analyticsTracker : AnalyticsTracker by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerifyDocumentBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).setupInsets()
        binding.buttonContinue.setOnClickAction {
            findNavController().navigate(VerifyDocumentFragmentDirections.actionOpenEducationalFragment())
        }
        // Tracking here happens once per view creation, not once per resume as on the educational
        // page. A return through the back stack rebuilds the view and counts again, but a return
        // from the background does not.
        analyticsTracker.track(VerifyDocumentAnalyticsEvent.NAVIGATED_TO_VERIFY_DOCUMENT)
        return binding.root
    }

    companion object
}
