/*
 * Presents a yes button and a no button, and sends each click to a TotalOwnersNavigation built
 * with this fragment and its own code. onResume logs ViewAreThereOtherOwnersEvent for the current
 * application and sets SignatureAction on the activity-scoped BeneficialOwnerViewModel, so both
 * happen again whenever the screen returns to the foreground. The binding is assigned in
 * onCreateView and must exist before onViewCreated attaches the button handlers.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewAreThereOtherOwnersEvent
import com.brarilia.brarilia.base.fragment.BaseFragment3
import com.brarilia.brarilia.databinding.FragmentMsaTotalOwnersBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.SignatureAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MsaTotalOwnersFragment : BaseFragment3() {

    var binding: FragmentMsaTotalOwnersBinding by com.facebook.appevents.codeless.i.i0(this)
    val viewModel: BeneficialOwnerViewModel by activityViewModel()
    val analyticsTracker: AnalyticsManager by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMsaTotalOwnersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        analyticsTracker.track(ViewAreThereOtherOwnersEvent(viewModel.application))
        viewModel.setState(SignatureAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Codes 0 and 1 are the only thing that tells the two handlers apart, so swapping them
            // swaps what the buttons do.
            buttonYes.setDebouncedClick(TotalOwnersNavigation(this@MsaTotalOwnersFragment, 0))
            buttonNo.setDebouncedClick(TotalOwnersNavigation(this@MsaTotalOwnersFragment, 1))
        }
    }

}
