/*
 * Shows the product selection screen and passes each of its three choices to
 * MsaProductSelectorAction, told apart by the indexes 0, 1 and 2. onCreateView inflates the
 * binding and stores it through a delegate, so onViewCreated can read it afterwards.
 * BeneficialOwnerViewModel is taken from the host activity, and analytics comes from Koin
 * injection. Each resume sets ProductSelectionAction on the shared view model, logs a view event,
 * and recolours the status bar.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewMsaProductSelection
import com.brarilia.brarilia.base.fragment.BaseFragment3
import com.brarilia.brarilia.databinding.FragmentMsaProductSelectionBinding
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.ProductSelectionAction

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MsaProductSelectorFragment : BaseFragment3() {

    /**
     * Set in onCreateView and read in onViewCreated, so those calls must come in that order.
     */
    var binding: FragmentMsaProductSelectionBinding by com.facebook.appevents.codeless.i.i0(this)
    val analyticsTracker: AnalyticsManager by inject()
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and the
     * state set in onResume.
     */
    val viewModel by activityViewModel<BeneficialOwnerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentMsaProductSelectionBinding.inflate(inflater, container, false).also { binding = it }.root

    /**
     * Runs each time the fragment resumes, not just on first display, so the state update and the
     * analytics event repeat on every return.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setState(ProductSelectionAction)
        analyticsTracker.track(ViewMsaProductSelection.INSTANCE)
        // context is null when the fragment is not attached, and then the status bar is left
        // unchanged.
        context?.let {
            changeStatusBarColorWithLightTheme(it.getColor(R.color.colors_background_default_primary))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The indexes 0, 1 and 2 select which action MsaProductSelectorAction performs, so
            // they must match what that class expects.
            flexProduct.setDebouncedClick(MsaProductSelectorAction(0, this@MsaProductSelectorFragment))
            fuelCardProduct.setDebouncedClick(MsaProductSelectorAction(1, this@MsaProductSelectorFragment))
            buttonCompare.setDebouncedClick(MsaProductSelectorAction(2, this@MsaProductSelectorFragment))
        }
    }
}
