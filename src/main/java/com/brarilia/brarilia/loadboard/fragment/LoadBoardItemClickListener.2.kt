// Out of the build (listed in out-of-build.txt): the rest of LoadBoardItemClickListener
// (LoadBoardItemClickListener.kt holds kind 0, the load board's radius dropdown). R8 merged the
// dropdowns of other screens into the same class: kind 1 the route trip details' distance (another
// version's binding and view model), kinds 2-5 the spend account application's state and company-type
// dropdowns (their fragments are out of the build). Each kind moves back into
// LoadBoardItemClickListener.kt when its screen is in the build.
package com.brarilia.brarilia.loadboard.fragment

import com.brarilia.brarilia.databinding.AddressFormBinding
import com.brarilia.brarilia.databinding.BusinessInfoBinding
import com.brarilia.brarilia.databinding.FragmentRouteTripDetailsBinding
import com.brarilia.brarilia.route.fragment.RouteTripDetailsFragment
import com.brarilia.brarilia.spendaccount.model.BusinessStructureUiModel
import com.brarilia.brarilia.spendaccount.model.UsState
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaBusinessAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaBusinessInfoFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners.MsaExtraOwnerAddressFragment

// The branches of LoadBoardItemClickListener.onItemClick that stand here:
//          1 -> onRouteTripDistanceItemClick(position, first as FragmentRouteTripDetailsBinding, second as RouteTripDetailsFragment)
//          2 -> onBusinessAddressStateItemClick(position, first as MsaBusinessAddressFragment, second as AddressFormBinding)
//          3 -> onBusinessInfoTypeItemClick(position, first as BusinessInfoBinding, second as MsaBusinessInfoFragment)
//          4 -> onOwnerAddressStateItemClick(position, first as MsaOwnerAddressFragment, second as AddressFormBinding)
//          else -> onExtraOwnerAddressStateItemClick(position, first as MsaExtraOwnerAddressFragment, second as AddressFormBinding)

    /**
     * The adapter item must be an Int, and that value is stored as the selected index. Any other
     * item is ignored.
     */
    private fun onRouteTripDistanceItemClick(
        position: Int,
        binding: FragmentRouteTripDetailsBinding,
        fragment: RouteTripDetailsFragment
    ) {
        (binding.distanceDropdown.adapter.getItem(position) as? Int)
            ?.let { selectedIndex ->
                fragment.tripViewModel.setSelectedIndex(selectedIndex)
            }
    }

    private fun onBusinessAddressStateItemClick(
        position: Int,
        fragment: MsaBusinessAddressFragment,
        binding: AddressFormBinding
    ) {
        // Unlike the radius and distance handlers, this one throws on an item that is not a
        // UsState instead of ignoring it.
        val selectedState = android.support.v4.media.session.a.F(binding.dropdownStates, position) as UsState
        fragment.stateCode = selectedState.code
    }

    private fun onBusinessInfoTypeItemClick(
        position: Int, binding: BusinessInfoBinding,
        fragment: MsaBusinessInfoFragment
    ) {
        // The model's code is stored while the field shows its localized name. Visibility is
        // refreshed only after both are set.
        with(android.support.v4.media.session.a.F(binding.dropdownCompanyType, position) as BusinessStructureUiModel) {
            fragment.businessType = code
            binding.dropdownCompanyType.setText(fragment.getString(nameResId), false)
        }.also { fragment.updateBusinessInfoVisibility() }
    }

    private fun onOwnerAddressStateItemClick(
        position: Int,
        fragment: MsaOwnerAddressFragment,
        binding: AddressFormBinding
    ) {
        val selectedState = android.support.v4.media.session.a.F(binding.dropdownStates, position) as UsState
        fragment.selectedRegionCode = selectedState.code
    }

    private fun onExtraOwnerAddressStateItemClick(
        position: Int,
        fragment: MsaExtraOwnerAddressFragment,
        binding: AddressFormBinding
    ) {
        val selectedState = android.support.v4.media.session.a.F(binding.dropdownStates, position) as UsState
        fragment.stateCode = selectedState.code
    }
