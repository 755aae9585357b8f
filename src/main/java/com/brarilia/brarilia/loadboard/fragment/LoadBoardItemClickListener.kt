package com.brarilia.brarilia.loadboard.fragment

import android.view.View
import android.widget.AdapterView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.AddressFormBinding
import com.brarilia.brarilia.loadboard.model.FindLoadRadius
import com.brarilia.brarilia.spendaccount.model.UsState
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaBusinessAddressFragment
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
     * ClassCastException is thrown. Kind 0 passes the dropdown first and the fragment second.
     */
    override fun onItemClick(viewAdapter: AdapterView<*>?, v: View?, position: Int, id: Long) {

        when (kind) {
            // Kinds 1 and 3 (other versions' route trip distance and company-type dropdowns) stand in
            // LoadBoardItemClickListener.2.kt.
            0 -> onRadiusItemClick(position, first as MaterialAutoCompleteTextView, second as LoadBoardFragment)
            2 -> onBusinessAddressStateItemClick(position, first as MsaBusinessAddressFragment, second as AddressFormBinding)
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
                val radiusInput = fragment.binding.includeFindLoad.editRadius
                radiusInput.setText(
                    radiusInput.context.getString(
                        R.string.title_miles_distance,
                        radius.radius.toString()
                    ),
                    false
                )
            }
    }

    private fun onBusinessAddressStateItemClick(
        position: Int,
        fragment: MsaBusinessAddressFragment,
        binding: AddressFormBinding
    ) {
        // Unlike the radius and distance handlers, this one throws on an item that is not a
        // UsState instead of ignoring it.
        val selectedState = binding.dropdownStates.adapter.getItem(position) as UsState
        // The prefill and BusinessAddressSubmitTask keep the business address's state as businessType.
        fragment.businessType = selectedState.code
    }

    private fun onOwnerAddressStateItemClick(
        position: Int,
        fragment: MsaOwnerAddressFragment,
        binding: AddressFormBinding
    ) {
        val selectedState = binding.dropdownStates.adapter.getItem(position) as UsState
        fragment.selectedRegionCode = selectedState.code
    }

    private fun onExtraOwnerAddressStateItemClick(
        position: Int,
        fragment: MsaExtraOwnerAddressFragment,
        binding: AddressFormBinding
    ) {
        val selectedState = binding.dropdownStates.adapter.getItem(position) as UsState
        fragment.stateCode = selectedState.code
    }
}
