// Out of the build (listed in out-of-build.txt): the rest of LoadBoardItemClickListener
// (LoadBoardItemClickListener.kt holds kind 0, the load board's radius dropdown). R8 merged the
// dropdowns of other screens into the same class: kind 1 the route trip details' distance (another
// version's binding and view model) and kind 3 a business form's company type (BusinessInfoBinding, of
// another version: MsaBusinessInfoFragment's own listener does this) stand here; kinds 2, 4 and 5, the
// spend account application's state dropdowns, are in LoadBoardItemClickListener.kt.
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
        with(android.support.v4.media.session.a.F(binding.dropdownCompanyType, position) as BusinessStructureUiModel) {
            fragment.businessType = code
            binding.dropdownCompanyType.setText(fragment.getString(nameResId), false)
        }.also { fragment.updateBusinessInfoVisibility() }
    }
