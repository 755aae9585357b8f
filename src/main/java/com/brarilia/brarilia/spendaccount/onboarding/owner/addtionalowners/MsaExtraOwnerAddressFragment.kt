/*
 * Screen that collects an additional owner's home address. On each resume it records an analytics
 * view and sets the shared view-model state to ExtraOwnerAction. It then installs the state
 * dropdown and fills the fields from viewModel.currentOwner's home address. stateCode keeps the
 * code of the preselected state. The title comes from viewModel.titleResId, and the next button
 * and the zip code's done action are wired once per view.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners

import com.brarilia.brarilia.spendaccount.onboarding.adapter.AddressSpinnerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewBeneOwnerAddress
import com.brarilia.brarilia.base.fragment.BaseFragment3
import com.brarilia.brarilia.databinding.FragmentMsaOwnerAddressBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setOnDoneAction
import com.brarilia.brarilia.loadboard.fragment.LoadBoardItemClickListener
import com.brarilia.brarilia.spendaccount.model.UsStates
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionDispatcher
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionInvoker
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.ExtraOwnerAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MsaExtraOwnerAddressFragment : BaseFragment3() {
    /**
     * Unlike the identity base class, the setter here is public.
     */
    var binding: FragmentMsaOwnerAddressBinding by i.i0(this)

    val analytics: AnalyticsManager by inject()

    val viewModel: BeneficialOwnerViewModel by activityViewModel()

    /**
     * Stays null, or keeps its last value, when the stored region matches no state code.
     */
    var stateCode: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMsaOwnerAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, including returns from later screens, not only on first display.
        analytics.track(ViewBeneOwnerAddress(viewModel.application))

        // Done on every resume, so the shared state is ExtraOwnerAction again after navigating
        // back.
        viewModel.setState(ExtraOwnerAction)

        binding.section.run {
            // A fresh adapter is set on every resume, and a new click listener replaces the
            // previous one.
            dropdownStates.setAdapter(AddressSpinnerAdapter(requireContext()))
            dropdownStates.setOnItemClickListener(LoadBoardItemClickListener(5, this@MsaExtraOwnerAddressFragment, this))
            val currentBeneficialOwner = viewModel.currentOwner

            // Preselect the state saved in the owner's home address
            UsStates.states.firstOrNull { it.code == currentBeneficialOwner?.homeAddress?.region }?.let {
                // The false argument sets the text without filtering, so the dropdown list does
                // not pop open.
                dropdownStates.setText(getString(it.nameResId), false)
                stateCode = it.code
            }
            // A missing owner or address passes null to each field.
            androidx.work.impl.model.f.L(inputAddressLine1, currentBeneficialOwner?.homeAddress?.streetAddress)
            androidx.work.impl.model.f.L(inputAddressLine2, currentBeneficialOwner?.homeAddress?.extendedAddress)
            androidx.work.impl.model.f.L(inputCity, currentBeneficialOwner?.homeAddress?.locality)
            androidx.work.impl.model.f.L(inputZipcode, currentBeneficialOwner?.homeAddress?.postalCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            buttonNext.setDebouncedClick(ActionDispatcher(4, this@MsaExtraOwnerAddressFragment, binding)::invoke)
            // The placeholder is filled with the string for the view model's titleResId.
            textTitle.text = getString(
                R.string.title_msa_extra_owner_address,
                getString(viewModel.titleResId)
            )

            section.inputZipcode.editText?.setOnDoneAction(ActionInvoker(this@MsaExtraOwnerAddressFragment, 5)::invoke)
        }
    }
}
