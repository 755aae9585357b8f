package com.brarilia.brarilia.spendaccount.onboarding.owner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.ViewAuthorizedPersonAddressEvent
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentMsaOwnerAddressBinding
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.extensions.widget.setOnDoneAction
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.loadboard.fragment.SelectionCallback
import com.brarilia.brarilia.spendaccount.model.UsStates
import com.brarilia.brarilia.spendaccount.onboarding.business.BusinessClickAction
import com.brarilia.brarilia.spendaccount.onboarding.business.BusinessInfoLambda
import com.brarilia.brarilia.spendaccount.viewModel.MsaOnboardingViewModel
import com.brarilia.brarilia.spendaccount.viewModel.OwnerAddressScreenState
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

internal class MsaOwnerAddressFragment : BaseFragment() {
    val viewModel: MsaOnboardingViewModel by activityViewModels()
    var binding: FragmentMsaOwnerAddressBinding by com.facebook.appevents.codeless.i.i0(this)
    /**
     * Stays null when the stored region matches no UsStates entry, because nothing is then
     * selected in the dropdown.
     */
    var selectedRegionCode: String? = null
    val analyticsLogger: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        viewModel.activityProvider.analyticsTracker
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMsaOwnerAddressBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsLogger.track(ViewAuthorizedPersonAddressEvent(viewModel.dependencies))
        viewModel.setSpendAccountState(OwnerAddressScreenState)
        // The prefill runs on every resume, not just the first, so it is applied again whenever
        // the screen comes back.
        binding.layoutAddress.run {
            android.support.v4.media.session.a.W(
                dropdownStates,
                SelectionCallback(4, this@MsaOwnerAddressFragment, this)
            )
            val primaryAuthorizedPerson =
                viewModel.dependencies.primaryAuthorizedPerson
            // A null home address or a region code with no UsStates match leaves the dropdown and
            // selectedRegionCode unchanged.
            UsStates.find {
                it.code == primaryAuthorizedPerson.homeAddress?.region
            }?.let {
                // false stops the dropdown from filtering its suggestion list by the text set
                // here.
                dropdownStates.setText(getString(it.nameResId), false)
                selectedRegionCode = it.code
            }
            androidx.work.impl.model.f.L(inputAddressLine1, primaryAuthorizedPerson.homeAddress?.streetAddress)
            androidx.work.impl.model.f.L(inputAddressLine2, primaryAuthorizedPerson.homeAddress?.extendedAddress)
            androidx.work.impl.model.f.L(inputCity, primaryAuthorizedPerson.homeAddress?.locality)
            androidx.work.impl.model.f.L(inputZipcode, primaryAuthorizedPerson.homeAddress?.postalCode)
        }
        // Skipped when the fragment has no context, as when it is detached.
        context?.let {
            changeStatusBarColorWithLightTheme(it.getColor(R.color.colors_background_default_primary))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Next and the keyboard Done action on the zip code field get separate handlers.
            buttonNext.setThrottledClick(BusinessClickAction(1, this@MsaOwnerAddressFragment, this))
            // Uses the given name from the primary authorized person, which may be null.
            textTitle.text = getString(
                R.string.title_msa_owner_address,
                viewModel.dependencies.primaryAuthorizedPerson.name?.givenName
            )
            layoutAddress.inputZipcode.editText?.setOnDoneAction(BusinessInfoLambda(this@MsaOwnerAddressFragment, 3))
        }
    }
}
