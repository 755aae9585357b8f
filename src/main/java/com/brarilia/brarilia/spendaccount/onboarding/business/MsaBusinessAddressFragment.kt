/*
 * Runs the company address step of business onboarding. On each resume it logs a view event, puts
 * the activity-scoped BeneficialOwnerViewModel into the address form state and runs
 * BusinessAddressFillTask to fill the form. Both the next button and the zip code field's done
 * action pass the current binding to validate. validate runs BusinessAddressSubmitTask. The view
 * model is scoped to the activity, so this screen and the other onboarding screens that use it
 * read and write the same application.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsTracker
import com.brarilia.brarilia.analytics.ViewCompanyAddress
import com.brarilia.brarilia.base.fragment.BaseFragment3
import com.brarilia.brarilia.databinding.FragmentMsaBusinessAddressBinding
import com.brarilia.brarilia.extensions.changeStatusBarColorWithLightTheme
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setOnDoneAction
import com.brarilia.brarilia.spendaccount.viewModel.AddressFormEvent
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MsaBusinessAddressFragment : BaseFragment3() {
    // The state picked in the form, by its code (the fill and submit tasks and the dropdown's listener use it).
    var businessType: String? = null
    var binding: FragmentMsaBusinessAddressBinding by com.facebook.appevents.codeless.i.i0(this)
    val analyticsTracker by inject<AnalyticsTracker>()
    val viewModel by activityViewModel<BeneficialOwnerViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created here, before onViewCreated and onResume read it, so neither of
        // them can run against an unset binding.
        binding = FragmentMsaBusinessAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker.track(ViewCompanyAddress(viewModel.application))
        viewModel.setState(AddressFormEvent)
        // This fill runs on every resume, not once, so returning to this screen from a later step
        // fills the form again from the view model.
        BusinessAddressFillTask(this).run()
        context?.let {
            changeStatusBarColorWithLightTheme(it.getColor(R.color.colors_background_default_primary))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            buttonNext.setDebouncedClick { validate(this@with) }
        }
        // The keyboard done action on the zip code field submits the form the same way as the next
        // button, but it is not wrapped in setDebouncedClick.
        binding.addressForm.inputZipcode.editText?.setOnDoneAction { validate(binding) }
    }

    // Checks the entered address and sends it to the view model.
    private fun validate(formBinding: FragmentMsaBusinessAddressBinding) {
        BusinessAddressSubmitTask(this, formBinding).run()
    }
}
