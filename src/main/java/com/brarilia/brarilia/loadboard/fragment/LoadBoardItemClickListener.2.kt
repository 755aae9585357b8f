// Out of the build (listed in out-of-build.txt): kinds 1 and 3 of LoadBoardItemClickListener, which R8
// merged from other versions' dropdowns: the route trip details' distance (the binding's distanceDropdown
// and the view model's setSelectedIndex exist in no version of the tree) and the spend application's
// company type (BusinessInfoBinding exists nowhere; MsaBusinessInfoFragment matches its names itself);
// the other kinds stand in LoadBoardItemClickListener.kt.
package com.brarilia.brarilia.loadboard.fragment

import com.brarilia.brarilia.databinding.FragmentRouteTripDetailsBinding
import com.brarilia.brarilia.route.fragment.RouteTripDetailsFragment
import com.brarilia.brarilia.databinding.BusinessInfoBinding
import com.brarilia.brarilia.spendaccount.model.BusinessStructureUiModel
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaBusinessInfoFragment

// The branches of LoadBoardItemClickListener.onItemClick that stand here:
//          1 -> onRouteTripDistanceItemClick(position, first as FragmentRouteTripDetailsBinding, second as RouteTripDetailsFragment)
//          3 -> onBusinessInfoTypeItemClick(position, first as BusinessInfoBinding, second as MsaBusinessInfoFragment)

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

    private fun onBusinessInfoTypeItemClick(
        position: Int, binding: BusinessInfoBinding,
        fragment: MsaBusinessInfoFragment
    ) {
        // The model's code is stored while the field shows its localized name. Visibility is
        // refreshed only after both are set.
        with(binding.dropdownCompanyType.adapter.getItem(position) as BusinessStructureUiModel) {
            fragment.businessType = code
            binding.dropdownCompanyType.setText(fragment.getString(nameResId), false)
        }.also { fragment.updateBusinessInfoVisibility() }
    }
