/*
 * Shows an address form for the primary authorized person, made of a state dropdown and inputs for
 * street, city and zip. On each resume it sends an analytics event, moves the shared view model to
 * the review step and reattaches the dropdown's adapter and click listener. On the first resume
 * only, it copies the saved home address into the form. selectedRegionCode keeps the code of the
 * chosen state next to its displayed name. The next button and the zip field's done key hand off
 * to separate action objects, each built with this fragment and a fixed number.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner

import com.brarilia.brarilia.spendaccount.onboarding.adapter.AddressSpinnerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.ViewAuthorizedPersonAddressEvent
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.databinding.FragmentMsaOwnerAddressBinding
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.extensions.widget.setOnDoneAction
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.loadboard.fragment.LoadBoardItemClickListener
import com.brarilia.brarilia.spendaccount.model.UsStates
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionDispatcher
import com.brarilia.brarilia.spendaccount.onboarding.business.ActionInvoker
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel
import com.brarilia.brarilia.spendaccount.viewModel.ReviewStepAction
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

internal class MsaOwnerAddressFragment : BaseFragment() {
    val viewModel: BeneficialOwnerViewModel by activityViewModel()
    var binding: FragmentMsaOwnerAddressBinding by com.facebook.appevents.codeless.i.i0(this)
    /**
     * Set from the saved address during prefill; it stays null when the saved region matches no
     * entry in UsStates.states.
     */
    var selectedRegionCode: String? = null
    val analyticsLogger: AnalyticsTracker by inject()
    /**
     * Guards the one-time prefill; it lives on the fragment instance rather than on the view.
     */
    private var prefilled = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored in the delegated property so the later lifecycle methods can reach
        // the views.
        binding = FragmentMsaOwnerAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsLogger.track(ViewAuthorizedPersonAddressEvent(viewModel.application))
        viewModel.setState(ReviewStepAction)
        // The prefill runs on the first resume only, so edits made on this screen are kept
        // whenever the screen comes back.
        binding.section.run {
            // The adapter and listener are attached before the early return, so they are set on
            // every resume even when the prefill is skipped.
            dropdownStates.setAdapter(AddressSpinnerAdapter(requireContext()))
            dropdownStates.setOnItemClickListener(LoadBoardItemClickListener(4, this@MsaOwnerAddressFragment, this))
            if (prefilled) return@run
            prefilled = true
            val primaryAuthorizedPerson =
                viewModel.application.primaryAuthorizedPerson
            // find takes the first state whose code equals the saved region; when there is no
            // match or no home address, the dropdown text is left unchanged.
            UsStates.states.find {
                it.code == primaryAuthorizedPerson.homeAddress?.region
            }?.let {
                // Passing false stops the dropdown from filtering its list in response to this
                // programmatic text.
                dropdownStates.setText(getString(it.nameResId), false)
                selectedRegionCode = it.code
            }
            // Each address part is read through a safe call, so a missing home address passes null
            // for every field.
            androidx.work.impl.model.f.L(inputAddressLine1, primaryAuthorizedPerson.homeAddress?.streetAddress)
            androidx.work.impl.model.f.L(inputAddressLine2, primaryAuthorizedPerson.homeAddress?.extendedAddress)
            androidx.work.impl.model.f.L(inputCity, primaryAuthorizedPerson.homeAddress?.locality)
            androidx.work.impl.model.f.L(inputZipcode, primaryAuthorizedPerson.homeAddress?.postalCode)
        }
        // context is null when the fragment is detached, and in that case the status bar colour is
        // left as it is.
        context?.let {
            changeStatusBarColorWithLightTheme(it.getColor(R.color.colors_background_default_primary))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            buttonNext.setThrottledClick(ActionDispatcher(1, this@MsaOwnerAddressFragment, this)::invoke)
            // Falls back to an empty name when the given name is missing, so the title string
            // still formats.
            textTitle.text = getString(
                R.string.title_msa_owner_address,
                viewModel.application.primaryAuthorizedPerson.name?.givenName ?: ""
            )
            // editText is nullable on the zip input, so the done action is attached only when the
            // field has one.
            section.inputZipcode.editText?.setOnDoneAction(ActionInvoker(this@MsaOwnerAddressFragment, 3)::invoke)
        }
    }
}
