/*
 * Sets up the business address screen of MsaBusinessAddressFragment from the stored business
 * profile. run() builds the title from the profile's entity name and wires the state dropdown's
 * adapter and listener. It then looks up the billing region among the UsStates codes to preselect
 * a state. Each remaining address input is passed to f.L along with its nullable billingAddress
 * value. A matched state code is stored in fragment.businessType, which BusinessAddressSubmitTask
 * later sends as the state.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import com.brarilia.brarilia.spendaccount.onboarding.adapter.AddressSpinnerAdapter
import com.brarilia.brarilia.R
import com.brarilia.brarilia.loadboard.fragment.LoadBoardItemClickListener
import com.brarilia.brarilia.spendaccount.model.UsStates

/**
 * Prefills the business address form from the business profile held in
 * viewModel.application.
 */
class BusinessAddressFillTask(private val fragment: MsaBusinessAddressFragment) {

    fun run() = fragment.run {
        binding.run {
            text.text = getString(
                R.string.title_msa_business_address,
                viewModel.application.businessProfile.entityName
            )
            addressForm.dropdownStates.setAdapter(AddressSpinnerAdapter(requireContext()))
            addressForm.dropdownStates.setOnItemClickListener(LoadBoardItemClickListener(2, fragment, addressForm))
            // If billingAddress is null or its region equals no state code, find yields null, so
            // the dropdown stays empty and businessType keeps its previous value.
            UsStates.states.find {
                it.code == viewModel.application.businessProfile.billingAddress?.region
            }?.let {
                // The false argument sets the shown state name without filtering the dropdown
                // list, while the state code goes to businessType.
                addressForm.dropdownStates.setText(getString(it.nameResId), false)
                businessType = it.code
            }
            androidx.work.impl.model.f.L(
                addressForm.inputAddressLine1,
                viewModel.application.businessProfile.billingAddress?.streetAddress
            )
            androidx.work.impl.model.f.L(
                addressForm.inputAddressLine2,
                viewModel.application.businessProfile.billingAddress?.extendedAddress
            )
            androidx.work.impl.model.f.L(
                addressForm.inputCity,
                viewModel.application.businessProfile.billingAddress?.locality
            )
            androidx.work.impl.model.f.L(
                addressForm.inputZipcode,
                viewModel.application.businessProfile.billingAddress?.postalCode
            )
        }
    }
}
