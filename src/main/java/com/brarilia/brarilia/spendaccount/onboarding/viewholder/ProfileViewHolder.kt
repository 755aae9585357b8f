/*
 * Fills one account card from a BusinessSummary or an OwnerSummary, picking the branch by runtime
 * type. Any other ModelBase subtype leaves the views as they were. Business cards show the entity
 * name, a looked-up structure label, an optional EIN, contact details and an edit button that
 * sends OwnerNoteEntry to the callback. Owner cards show the name, birth date, SSN, contact
 * details and a sole-proprietor tag. Managing owners get a direct edit (OwnerEditAction), and
 * other owners open the shared options menu.
 */
package com.brarilia.brarilia.spendaccount.onboarding.viewholder

import android.telephony.PhoneNumberUtils
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.AccountItemBinding
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.gone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.visible
import com.brarilia.brarilia.spendaccount.model.BusinessStructure
import com.brarilia.brarilia.spendaccount.model.BusinessSummary
import com.brarilia.brarilia.spendaccount.model.ModelBase
import com.brarilia.brarilia.spendaccount.model.OwnerSummary
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerEditAction
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerNoteEntry
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder
import java.util.Locale

class ProfileViewHolder(
    private val binding: AccountItemBinding,
) : BindableViewHolder(binding.root) {

    override fun bindItem(item: Any?, callback: ((Any?) -> Unit)?) {
        bindProfile(item as ModelBase, callback)
    }

    fun bindProfile(model: ModelBase, action: ((Any?) -> Any?)?) {
        when (model) {
            is BusinessSummary -> {
                val businessProfile = model.businessProfile
                binding.nameText.setText(businessProfile.entityName)
                // Finds the structure by matching its code to businessType. With no match,
                // infoText keeps any text from a previous bind.
                val businessStructure = BusinessStructure.businessStructures.firstOrNull { it.code == businessProfile.businessType }
                if(businessStructure != null) {
                    binding.infoText.setText(businessStructure.nameResId)
                }
                val ein = businessProfile.ein
                // Both a null and an empty EIN hide the field. Otherwise the EIN is put into the
                // title_ein_number format string.
                if (ein.isNullOrEmpty()) binding.textTin.gone()
                else {
                    binding.textTin.setText(binding.root.getFormattedString(R.string.title_ein_number, ein))
                    binding.textTin.visible()
                }
                binding.emailText.setText(businessProfile.email)
                // Formatted with US conventions. When the phone or its number is null, phoneText
                // keeps its previous text.
                businessProfile.phoneNumber?.number?.let {
                    binding.phoneText.setText(PhoneNumberUtils.formatNumber(it, Locale.US.country))
                }
                binding.addressText.setText(businessProfile.fullAddress)
                binding.buttonEdit.setText(R.string.action_edit)
                binding.buttonEdit.setThrottledClick { action?.invoke(OwnerNoteEntry) }
            }
            is OwnerSummary -> {
                val owner = model.owner
                binding.nameText.setText(owner.getFullName())
                binding.infoText.setText(owner.dateOfBirth)
                // A missing SSN gives an empty string inside the format, and unlike the EIN field
                // this one is always shown.
                binding.textTin.setText(binding.root.getFormattedString(R.string.title_ssn_number, owner.ssn?.getUiFormat().orEmpty()))
                binding.textTin.visible()
                binding.emailText.setText(owner.email)
                owner.phoneNumber?.number?.let {
                    binding.phoneText.setText(PhoneNumberUtils.formatNumber(it, Locale.US.country))
                }
                binding.textType.setVisibilityFlag(model.isSoleProp)
                binding.addressText.setText(owner.getFullAddress())
                binding.buttonEdit.visible()
                // A managing owner edits directly. Any other owner gets the options menu with
                // index 1, where OwnerViewHolder uses 0.
                if (owner.isManagingPerson) {
                    binding.buttonEdit.setText(R.string.action_edit)
                    binding.buttonEdit.setThrottledClick { action?.invoke(OwnerEditAction) }
                } else binding.buttonEdit.setThrottledClick { showOwnerOptions(binding.buttonEdit, OptionsMenuItemClickListener(action, model, 1)) }
            }
        }
    }
}
