package com.brarilia.brarilia.loadboard.fragment

import android.view.View
import android.widget.AdapterView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.AddressFormBinding
import com.brarilia.brarilia.databinding.BusinessInfoBinding
import com.brarilia.brarilia.databinding.FragmentRouteTripDetailsBinding
import com.brarilia.brarilia.loadboard.model.FindLoadRadius
import com.brarilia.brarilia.route.fragment.RouteTripDetailsFragment
import com.brarilia.brarilia.spendaccount.model.BusinessStructureUiModel
import com.brarilia.brarilia.spendaccount.model.UsState
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaBusinessAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaBusinessInfoFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners.MsaExtraOwnerAddressFragment

/**
 * Dropdown item click listener; [kind] selects which screen's dropdown is handled.
 */
class LoadBoardItemClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : AdapterView.OnItemClickListener {

    /**
     * first and second are cast for each kind, so they must have the types that kind expects or a
     * ClassCastException is thrown. Kinds 0, 1 and 3 pass the view or binding first. Kinds 2 and 4
     * pass the fragment first, as does any other kind, which is handled as the extra-owner
     * address.
     */
    override fun onItemClick(viewAdapter: AdapterView<*>?, v: View?, position: Int, id: Long) {

        when (kind) {
            0 -> onRadiusItemClick(position, first as MaterialAutoCompleteTextView, second as LoadBoardFragment)
            1 -> onRouteTripDistanceItemClick(position, first as FragmentRouteTripDetailsBinding, second as RouteTripDetailsFragment)
            2 -> onBusinessAddressStateItemClick(position, first as MsaBusinessAddressFragment, second as AddressFormBinding)
            3 -> onBusinessInfoTypeItemClick(position, first as BusinessInfoBinding, second as MsaBusinessInfoFragment)
            4 -> onOwnerAddressStateItemClick(position, first as MsaOwnerAddressFragment, second as AddressFormBinding)
            else -> onExtraOwnerAddressStateItemClick(position, first as MsaExtraOwnerAddressFragment, second as AddressFormBinding)
        }
    }

    private fun onRadiusItemClick(
        position: Int,
        dropdown: MaterialAutoCompleteTextView,
        fragment: LoadBoardFragment
    ) {
        (dropdown.adapter.getItem(position) as? FindLoadRadius)
            ?.let { radius ->
                fragment.viewModel.filter = radius
                // The label goes to the fragment's radius dropdown rather than to the dropdown
                // passed in. Passing false to setText skips autocomplete filtering.
                val radiusInput = fragment.binding.searchFilters.radiusDropdown
                radiusInput.setText(
                    radiusInput.context.getString(
                        R.string.title_miles_distance,
                        radius.radius.toString()
                    ),
                    false
                )
            }
    }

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
}
